package app.demo.caltavia.year;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh SaveDemoSessionUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class SaveDemoSessionUseCaseFactory implements javax.inject.Provider<SaveDemoSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public SaveDemoSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveDemoSessionUseCase get() {
        return new SaveDemoSessionUseCase(this.repositoryProvider.get());
    }
}
