package app.energy.tabs.day;

import android.app.Application;

import app.demo.sync.dated.SyncDatedDemos;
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
    public final Provider<app.prefs.Preferences> dateFormatter;
    public final Provider<Moshi> moshi;
    public final Provider<AuthStateManager> repository;
    public final Provider<GetFenbezoCombinedTagValuesUseCase> chartUseCase;
    public final Provider<SyncDatedDemos> balanceUseCase;

    public DayViewModelFactoryProvider(Provider<Application> applicationProvider, Provider<app.prefs.Preferences> dateFormatter, Provider<Moshi> moshi, Provider<AuthStateManager> repository, Provider<GetFenbezoCombinedTagValuesUseCase> chartUseCase, Provider<SyncDatedDemos> balanceUseCase) {
        this.applicationProvider = applicationProvider;
        this.dateFormatter = dateFormatter;
        this.moshi = moshi;
        this.repository = repository;
        this.chartUseCase = chartUseCase;
        this.balanceUseCase = balanceUseCase;
    }

    @Override
    public Object get() {
        // Arguments are positional. Application, app.prefs.Preferences, g0, AuthStateManager, GetFenbezoCombinedTagValuesUseCase,
        // SyncDatedDemos must stay in the constructor's order.
        return new FenbezoTagViewModel(this.applicationProvider.get(), this.dateFormatter.get(), this.moshi.get(), this.repository.get(), this.chartUseCase.get(), this.balanceUseCase.get());
    }
}
