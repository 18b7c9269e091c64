package app.fenbezo.jahr;

import android.app.Application;

import app.demo.yearly.RefreshDemoSessionUseCase;
import app.energy.yearly.RegisterUseCase;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Builds a new FenbezoJahrViewModel on every get(), pulling each dependency fresh from its
 * provider.
 */
public final class YearViewModelFactoryProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<app.prefs.Preferences> dateFormatter;
    public final Provider<Moshi> moshi;
    public final Provider<AuthStateManager> repository;
    public final Provider<RegisterUseCase> chartUseCase;
    public final Provider<RefreshDemoSessionUseCase> balanceUseCase;

    public YearViewModelFactoryProvider(Provider<Application> applicationProvider, Provider<app.prefs.Preferences> dateFormatter, Provider<Moshi> moshi, Provider<AuthStateManager> repository, Provider<RegisterUseCase> chartUseCase, Provider<RefreshDemoSessionUseCase> balanceUseCase) {
        this.applicationProvider = applicationProvider;
        this.dateFormatter = dateFormatter;
        this.moshi = moshi;
        this.repository = repository;
        this.chartUseCase = chartUseCase;
        this.balanceUseCase = balanceUseCase;
    }

    @Override
    public Object get() {
        // Arguments are positional. Application, Preferences, Moshi, AuthStateManager, RegisterUseCase,
        // RefreshDemoSessionUseCase must stay in the constructor's order.
        return new FenbezoJahrViewModel(this.applicationProvider.get(), this.dateFormatter.get(), this.moshi.get(), this.repository.get(), this.chartUseCase.get(), this.balanceUseCase.get());
    }
}
