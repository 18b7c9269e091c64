package app.demo.cars;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh DeleteDemoSessionUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class DeleteDemoSessionUseCaseFactory implements javax.inject.Provider<DeleteDemoSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public DeleteDemoSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DeleteDemoSessionUseCase get() {
        return new DeleteDemoSessionUseCase(this.repositoryProvider.get());
    }
}
