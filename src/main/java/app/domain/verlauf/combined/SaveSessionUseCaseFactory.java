package app.domain.verlauf.combined;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh SaveSessionUseCase, asking repositoryProvider for the repository each
 * time.
 */
public final class SaveSessionUseCaseFactory implements javax.inject.Provider<SaveSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public SaveSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveSessionUseCase get() {
        return new SaveSessionUseCase(this.repositoryProvider.get());
    }
}
