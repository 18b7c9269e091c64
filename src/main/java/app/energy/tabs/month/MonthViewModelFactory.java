package app.energy.tabs.month;

import android.app.Application;

import app.demo.fetch.dated.FetchDatedDemos;
import app.domain.selfconsumption.monthly.UnregisterUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

/**
 * Each get() builds a new FenbezoMonatViewModel, taking every dependency from its provider
 * at that moment and caching none.
 */
public final class MonthViewModelFactory implements n.a.a {
    public final n.a.a<Application> application;
    public final n.a.a<Preferences> preferences;
    public final n.a.a<Moshi> moshi;
    public final n.a.a<AuthStateManager> authStateManager;
    public final n.a.a<UnregisterUseCase> unregisterUseCase;
    public final n.a.a<FetchDatedDemos> fetchDatedDemos;

    public MonthViewModelFactory(n.a.a<Application> applicationProvider, n.a.a<Preferences> preferencesProvider, n.a.a<Moshi> moshiProvider, n.a.a<AuthStateManager> authStateManagerProvider, n.a.a<UnregisterUseCase> unregisterUseCaseProvider, n.a.a<FetchDatedDemos> fetchDatedDemosProvider) {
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
