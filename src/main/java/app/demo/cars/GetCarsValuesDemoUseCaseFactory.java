/*
 * Supplies GetCarsValuesDemoUseCase instances to injection code through javax.inject Provider,
 * holding only repositoryProvider.
 */
package app.demo.cars;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh GetCarsValuesDemoUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class GetCarsValuesDemoUseCaseFactory implements javax.inject.Provider<GetCarsValuesDemoUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetCarsValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCarsValuesDemoUseCase get() {
        // Nothing is cached, so each call yields a distinct use case. Whether they share a
        // repository depends on repositoryProvider alone.
        return new GetCarsValuesDemoUseCase(this.repositoryProvider.get());
    }
}
