/*
 * Supplies GetCaltaviaCombinedJahrValuesDemoUseCase instances to injection code through
 * javax.inject Provider, holding only repositoryProvider.
 */
package app.demo.caltavia.year;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh GetCaltaviaCombinedJahrValuesDemoUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class GetCaltaviaCombinedJahrValuesDemoUseCaseFactory implements javax.inject.Provider<GetCaltaviaCombinedJahrValuesDemoUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetCaltaviaCombinedJahrValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCaltaviaCombinedJahrValuesDemoUseCase get() {
        // Nothing is cached, so each call yields a distinct use case. Whether the use cases share
        // a repository depends only on what repositoryProvider returns.
        return new GetCaltaviaCombinedJahrValuesDemoUseCase(this.repositoryProvider.get());
    }
}
