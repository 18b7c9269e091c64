/*
 * Creates a new LiveStromViewModel each time get() is called, resolving all six providers at that
 * call and caching no instance. The live and demo use cases are both passed, so the choice between
 * them is made after construction.
 */
package app.live.strom.scene;

import android.app.Application;

import app.demo.fetch.byslid.GetLiveStromCombinedValuesDemoUseCase;
import app.live.strom.GetLiveStromCombinedValuesUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

public final class ElectricityViewModelFactory implements javax.inject.Provider {
    /**
     * The fields hold providers rather than instances, so the values are taken fresh on every
     * get().
     */
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<Preferences> preferences;
    public final javax.inject.Provider<Moshi> moshi;
    public final javax.inject.Provider<AuthStateManager> authStateManager;
    public final javax.inject.Provider<GetLiveStromCombinedValuesDemoUseCase> getLiveStromCombinedValuesDemoUseCase;
    public final javax.inject.Provider<GetLiveStromCombinedValuesUseCase> getLiveStromCombinedValuesUseCase;

    /**
     * The constructor only stores the providers; nothing is resolved until get().
     */
    public ElectricityViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<AuthStateManager> authStateManagerProvider, javax.inject.Provider<GetLiveStromCombinedValuesDemoUseCase> getLiveStromCombinedValuesDemoUseCaseProvider, javax.inject.Provider<GetLiveStromCombinedValuesUseCase> getLiveStromCombinedValuesUseCaseProvider) {
        this.application = applicationProvider;
        this.preferences = preferencesProvider;
        this.moshi = moshiProvider;
        this.authStateManager = authStateManagerProvider;
        this.getLiveStromCombinedValuesDemoUseCase = getLiveStromCombinedValuesDemoUseCaseProvider;
        this.getLiveStromCombinedValuesUseCase = getLiveStromCombinedValuesUseCaseProvider;
    }

    @Override
    public Object get() {
        // The arguments are positional. Here the demo use case comes before the live one, the
        // reverse of MonthViewModelFactory, so the order must follow LiveStromViewModel's
        // constructor.
        return new LiveStromViewModel(this.application.get(), this.preferences.get(), this.moshi.get(), this.authStateManager.get(), this.getLiveStromCombinedValuesDemoUseCase.get(), this.getLiveStromCombinedValuesUseCase.get());
    }
}
