package app.live.strom.scene;

import android.app.Application;

import app.demo.fetch.byslid.FetchDemoBySlid;
import app.live.strom.FetchUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

/**
 * Each get() builds a new LiveStromViewModel from the current provider values and caches nothing.
 */
public final class ElectricityViewModelFactory implements n.a.a {
    public final n.a.a<Application> application;
    public final n.a.a<Preferences> preferences;
    public final n.a.a<Moshi> moshi;
    public final n.a.a<AuthStateManager> authStateManager;
    public final n.a.a<FetchDemoBySlid> fetchDemoBySlid;
    public final n.a.a<FetchUseCase> fetchUseCase;

    public ElectricityViewModelFactory(n.a.a<Application> applicationProvider, n.a.a<Preferences> preferencesProvider, n.a.a<Moshi> moshiProvider, n.a.a<AuthStateManager> authStateManagerProvider, n.a.a<FetchDemoBySlid> fetchDemoBySlidProvider, n.a.a<FetchUseCase> fetchUseCaseProvider) {
        this.application = applicationProvider;
        this.preferences = preferencesProvider;
        this.moshi = moshiProvider;
        this.authStateManager = authStateManagerProvider;
        this.fetchDemoBySlid = fetchDemoBySlidProvider;
        this.fetchUseCase = fetchUseCaseProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional and must follow the LiveStromViewModel constructor order.
        return new LiveStromViewModel(this.application.get(), this.preferences.get(), this.moshi.get(), this.authStateManager.get(), this.fetchDemoBySlid.get(), this.fetchUseCase.get());
    }
}
