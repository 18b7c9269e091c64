/*
 * Supplies GetCaltaviaCombinedTagValuesDemoUseCase instances to injection code through
 * javax.inject Provider, holding only repositoryProvider.
 */
package app.demo.caltavia.tag;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new GetCaltaviaCombinedTagValuesDemoUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class GetCaltaviaCombinedTagValuesDemoUseCaseFactory implements javax.inject.Provider<GetCaltaviaCombinedTagValuesDemoUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetCaltaviaCombinedTagValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCaltaviaCombinedTagValuesDemoUseCase get() {
        // Nothing is cached, so each call yields a distinct use case. Whether the use cases share
        // a repository depends only on what repositoryProvider returns.
        return new GetCaltaviaCombinedTagValuesDemoUseCase(this.repositoryProvider.get());
    }
}
