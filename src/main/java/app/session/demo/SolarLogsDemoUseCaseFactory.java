/*
 * Supplies SolarLogsDemoUseCase to dependency injection as a typed Provider, so get needs no cast.
 * Its only state is the repository provider captured by the constructor.
 */
package app.session.demo;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh SolarLogsDemoUseCase, asking repositoryProvider for the repository each
 * time.
 */
public final class SolarLogsDemoUseCaseFactory implements javax.inject.Provider<SolarLogsDemoUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public SolarLogsDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SolarLogsDemoUseCase get() {
        return new SolarLogsDemoUseCase(this.repositoryProvider.get());
    }
}
