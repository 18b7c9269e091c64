/*
 * Gives dependency injection a way to create FenbezoJahrViewModel. Holding providers instead of
 * instances defers creating any dependency until get() runs, and whether two calls share a
 * dependency depends only on how each provider is bound. The raw Provider type means get() returns
 * Object, which the caller must cast.
 */
package app.fenbezo.jahr;

import android.app.Application;

import app.demo.yearly.GetFenbezoCombinedJahrValuesDemoUseCase;
import app.energy.yearly.GetFenbezoCombinedJahrValuesUseCase;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Builds a new FenbezoJahrViewModel on every get(), pulling each dependency fresh from its
 * provider.
 */
public final class YearViewModelFactoryProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<app.prefs.Preferences> ksPrefs;
    public final Provider<Moshi> moshi;
    public final Provider<AuthStateManager> authStateManager;
    /**
     * Live and demo variants of the combined year value use case are both injected, so one view
     * model can serve either mode.
     */
    public final Provider<GetFenbezoCombinedJahrValuesUseCase> getFenbezoCombinedJahrValuesUseCase;
    public final Provider<GetFenbezoCombinedJahrValuesDemoUseCase> getFenbezoCombinedJahrValuesDemoUseCase;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public YearViewModelFactoryProvider(Provider<Application> applicationProvider, Provider<app.prefs.Preferences> ksPrefs, Provider<Moshi> moshi, Provider<AuthStateManager> authStateManager, Provider<GetFenbezoCombinedJahrValuesUseCase> getFenbezoCombinedJahrValuesUseCase, Provider<GetFenbezoCombinedJahrValuesDemoUseCase> getFenbezoCombinedJahrValuesDemoUseCase) {
        this.applicationProvider = applicationProvider;
        this.ksPrefs = ksPrefs;
        this.moshi = moshi;
        this.authStateManager = authStateManager;
        this.getFenbezoCombinedJahrValuesUseCase = getFenbezoCombinedJahrValuesUseCase;
        this.getFenbezoCombinedJahrValuesDemoUseCase = getFenbezoCombinedJahrValuesDemoUseCase;
    }

    @Override
    public Object get() {
        // Arguments are positional. Application, Preferences, Moshi, AuthStateManager, GetFenbezoCombinedJahrValuesUseCase,
        // GetFenbezoCombinedJahrValuesDemoUseCase must stay in the constructor's order.
        return new FenbezoJahrViewModel(this.applicationProvider.get(), this.ksPrefs.get(), this.moshi.get(), this.authStateManager.get(), this.getFenbezoCombinedJahrValuesUseCase.get(), this.getFenbezoCombinedJahrValuesDemoUseCase.get());
    }
}
