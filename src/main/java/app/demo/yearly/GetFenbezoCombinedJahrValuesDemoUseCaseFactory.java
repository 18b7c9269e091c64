/*
 * Supplies the dependency graph with Jahr demo use cases. Because that use case checks its
 * argument, a provider that returns null makes get throw instead of handing out a use case.
 */
package app.demo.yearly;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new GetFenbezoCombinedJahrValuesDemoUseCase, asking repositoryProvider for the
 * repository each time.
 */
public final class GetFenbezoCombinedJahrValuesDemoUseCaseFactory implements javax.inject.Provider<GetFenbezoCombinedJahrValuesDemoUseCase> {
    /**
     * Not cached here; the provider's own scoping decides whether use cases share one repository.
     */
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetFenbezoCombinedJahrValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetFenbezoCombinedJahrValuesDemoUseCase get() {
        return new GetFenbezoCombinedJahrValuesDemoUseCase(this.repositoryProvider.get());
    }
}
