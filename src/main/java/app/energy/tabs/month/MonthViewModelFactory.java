package app.energy.tabs.month;

import android.app.Application;

import app.demo.fetch.dated.FetchDatedDemos;
import app.domain.selfconsumption.monthly.UnregisterUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Each get() builds a new FenbezoMonatViewModel, taking every dependency from its provider
 * at that moment and caching none.
 */
public final class MonthViewModelFactory implements Provider {
    public final Provider<Application> application;
    public final Provider<Preferences> preferences;
    public final Provider<Moshi> moshi;
    public final Provider<AuthStateManager> authStateManager;
    public final Provider<UnregisterUseCase> unregisterUseCase;
    public final Provider<FetchDatedDemos> fetchDatedDemos;

    public MonthViewModelFactory(Provider<Application> applicationProvider, Provider<Preferences> preferencesProvider, Provider<Moshi> moshiProvider, Provider<AuthStateManager> authStateManagerProvider, Provider<UnregisterUseCase> unregisterUseCaseProvider, Provider<FetchDatedDemos> fetchDatedDemosProvider) {
        this.application = applicationProvider;
        this.preferences = preferencesProvider;
        this.moshi = moshiProvider;
        this.authStateManager = authStateManagerProvider;
        this.unregisterUseCase = unregisterUseCaseProvider;
        this.fetchDatedDemos = fetchDatedDemosProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional; keep this order in step with the FenbezoMonatViewModel
        // constructor when adding or reordering dependencies.
        return new FenbezoMonatViewModel(this.application.get(), this.preferences.get(), this.moshi.get(), this.authStateManager.get(), this.unregisterUseCase.get(), this.fetchDatedDemos.get());
    }
}
