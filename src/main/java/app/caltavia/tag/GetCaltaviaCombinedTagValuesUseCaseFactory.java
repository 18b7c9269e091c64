/*
 * Supplies GetCaltaviaCombinedTagValuesUseCase instances through the javax.inject Provider
 * interface and keeps no use case between calls.
 */
package app.caltavia.tag;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Builds a new GetCaltaviaCombinedTagValuesUseCase per get() call from the repository returned by repositoryProvider.
 */
public final class GetCaltaviaCombinedTagValuesUseCaseFactory implements Provider<GetCaltaviaCombinedTagValuesUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public GetCaltaviaCombinedTagValuesUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCaltaviaCombinedTagValuesUseCase get() {
        // repositoryProvider.get() runs on every call, so whether two use cases share a repository
        // depends on that provider alone.
        return new GetCaltaviaCombinedTagValuesUseCase(this.repositoryProvider.get());
    }
}
