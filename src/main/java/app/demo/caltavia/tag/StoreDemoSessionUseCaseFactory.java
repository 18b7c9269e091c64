package app.demo.caltavia.tag;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new StoreDemoSessionUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class StoreDemoSessionUseCaseFactory implements javax.inject.Provider<StoreDemoSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public StoreDemoSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StoreDemoSessionUseCase get() {
        return new StoreDemoSessionUseCase(this.repositoryProvider.get());
    }
}
