/*
 * Supplies GetCaltaviaCombinedMonatValuesDemoUseCase instances to injection code through
 * javax.inject Provider, holding nothing but repositoryProvider.
 */
package app.demo.caltavia.month;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new GetCaltaviaCombinedMonatValuesDemoUseCase, asking repositoryProvider for the
 * repository each time.
 */
public final class GetCaltaviaCombinedMonatValuesDemoUseCaseFactory implements javax.inject.Provider<GetCaltaviaCombinedMonatValuesDemoUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetCaltaviaCombinedMonatValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCaltaviaCombinedMonatValuesDemoUseCase get() {
        // Nothing is cached, so each call yields a distinct use case. Whether the use cases share
        // a repository depends only on what repositoryProvider returns.
        return new GetCaltaviaCombinedMonatValuesDemoUseCase(this.repositoryProvider.get());
    }
}
