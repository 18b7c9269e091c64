/*
 * Builds a MainViewModel from three injected providers and resolves each provider again whenever
 * get is called.
 */
package app.main;

import android.app.Application;

import app.session.demo.SolarLogsDemoUseCase;
import app.usecase.user.GetSolarLogsUseCase;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers receive Object and must cast it to MainViewModel.
 */
public final class MainViewModelFactory implements Provider {

    public final Provider<Application> applicationProvider;
    public final Provider<SolarLogsDemoUseCase> getSolarLogsDemoUseCaseProvider;
    public final Provider<GetSolarLogsUseCase> getSolarLogsUseCaseProvider;

    public MainViewModelFactory(Provider<Application> application,
                                       Provider<SolarLogsDemoUseCase> getSolarLogsDemoUseCaseProvider,
                                       Provider<GetSolarLogsUseCase> getSolarLogsUseCaseProvider) {
        this.applicationProvider = application;
        this.getSolarLogsDemoUseCaseProvider = getSolarLogsDemoUseCaseProvider;
        this.getSolarLogsUseCaseProvider = getSolarLogsUseCaseProvider;
    }

    @Override
    public Object get() {
        // Each call returns a new view model. The providers are read in constructor order:
        // application, demo use case, then GetSolarLogsUseCase.
        return new MainViewModel(applicationProvider.get(), getSolarLogsDemoUseCaseProvider.get(), getSolarLogsUseCaseProvider.get());
    }
}
