package app.demo.yearly;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new RefreshDemoSessionUseCase, asking repositoryProvider for the
 * repository each time.
 */
public final class RefreshDemoSessionUseCaseFactory implements javax.inject.Provider<RefreshDemoSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public RefreshDemoSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RefreshDemoSessionUseCase get() {
        return new RefreshDemoSessionUseCase(this.repositoryProvider.get());
    }
}
