/*
 * Gives dependency injection a way to create FenbezoTagViewModel. Holding providers instead of
 * instances defers creating any dependency until get() runs, and whether two calls share a
 * dependency depends only on how each provider is bound. The raw Provider type means get() returns
 * Object, which the caller must cast.
 */
package app.energy.tabs.day;

import android.app.Application;

import app.demo.sync.dated.GetFenbezoCombinedTagValuesDemoUseCase;
import app.domain.selfconsumption.tag.GetFenbezoCombinedTagValuesUseCase;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Builds a new FenbezoTagViewModel on every get(), pulling each dependency fresh from its
 * provider.
 */
public final class DayViewModelFactoryProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<app.prefs.Preferences> ksPrefs;
    public final Provider<Moshi> moshi;
    public final Provider<AuthStateManager> authStateManager;
    /**
     * Live and demo variants of the combined tag value use case are both injected, so one view
     * model can serve either mode.
     */
    public final Provider<GetFenbezoCombinedTagValuesUseCase> getFenbezoCombinedTagValuesUseCase;
    public final Provider<GetFenbezoCombinedTagValuesDemoUseCase> getFenbezoCombinedTagValuesDemoUseCase;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public DayViewModelFactoryProvider(Provider<Application> applicationProvider, Provider<app.prefs.Preferences> ksPrefs, Provider<Moshi> moshi, Provider<AuthStateManager> authStateManager, Provider<GetFenbezoCombinedTagValuesUseCase> getFenbezoCombinedTagValuesUseCase, Provider<GetFenbezoCombinedTagValuesDemoUseCase> getFenbezoCombinedTagValuesDemoUseCase) {
        this.applicationProvider = applicationProvider;
        this.ksPrefs = ksPrefs;
        this.moshi = moshi;
        this.authStateManager = authStateManager;
        this.getFenbezoCombinedTagValuesUseCase = getFenbezoCombinedTagValuesUseCase;
        this.getFenbezoCombinedTagValuesDemoUseCase = getFenbezoCombinedTagValuesDemoUseCase;
    }

    @Override
    public Object get() {
        // Arguments are positional. Application, app.prefs.Preferences, Moshi, AuthStateManager, GetFenbezoCombinedTagValuesUseCase,
        // GetFenbezoCombinedTagValuesDemoUseCase must stay in the constructor's order.
        return new FenbezoTagViewModel(this.applicationProvider.get(), this.ksPrefs.get(), this.moshi.get(), this.authStateManager.get(), this.getFenbezoCombinedTagValuesUseCase.get(), this.getFenbezoCombinedTagValuesDemoUseCase.get());
    }
}
