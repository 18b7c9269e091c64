/*
 * Builds FenbezoMonatViewModel instances for dependency injection. It holds six providers, one for
 * each constructor argument, and resolves them only when get() is called. Both the live and the
 * demo use case are passed in, so the view model always receives both.
 */
package app.energy.tabs.month;

import android.app.Application;

import app.demo.fetch.dated.GetFenbezoCombinedMonatValuesDemoUseCase;
import app.domain.selfconsumption.monthly.GetFenbezoCombinedMonatValuesUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

/**
 * Each get() builds a new FenbezoMonatViewModel, taking every dependency from its provider
 * at that moment and caching none.
 */
public final class MonthViewModelFactory implements javax.inject.Provider {
    /**
     * Each field keeps the provider itself rather than an instance, so a provider that returns new
     * objects gives each view model its own.
     */
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<Preferences> preferences;
    public final javax.inject.Provider<Moshi> moshi;
    public final javax.inject.Provider<AuthStateManager> authStateManager;
    /**
     * Use case for the live data. It is passed next to the demo variant in the following field,
     * and neither is chosen here.
     */
    public final javax.inject.Provider<GetFenbezoCombinedMonatValuesUseCase> getFenbezoCombinedMonatValuesUseCase;
    public final javax.inject.Provider<GetFenbezoCombinedMonatValuesDemoUseCase> getFenbezoCombinedMonatValuesDemoUseCase;

    /**
     * The constructor only stores the providers and resolves nothing, so building the factory does
     * not construct any dependency.
     */
    public MonthViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<AuthStateManager> authStateManagerProvider, javax.inject.Provider<GetFenbezoCombinedMonatValuesUseCase> getFenbezoCombinedMonatValuesUseCaseProvider, javax.inject.Provider<GetFenbezoCombinedMonatValuesDemoUseCase> getFenbezoCombinedMonatValuesDemoUseCaseProvider) {
        this.application = applicationProvider;
        this.preferences = preferencesProvider;
        this.moshi = moshiProvider;
        this.authStateManager = authStateManagerProvider;
        this.getFenbezoCombinedMonatValuesUseCase = getFenbezoCombinedMonatValuesUseCaseProvider;
        this.getFenbezoCombinedMonatValuesDemoUseCase = getFenbezoCombinedMonatValuesDemoUseCaseProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional; keep this order in step with the FenbezoMonatViewModel
        // constructor when adding or reordering dependencies.
        return new FenbezoMonatViewModel(this.application.get(), this.preferences.get(), this.moshi.get(), this.authStateManager.get(), this.getFenbezoCombinedMonatValuesUseCase.get(), this.getFenbezoCombinedMonatValuesDemoUseCase.get());
    }
}
