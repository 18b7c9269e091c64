/*
 * Provider used by dependency injection to create the yearly use case on demand; it keeps only the
 * repository provider, never a use case.
 */
package app.caltavia.jahr;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Each get() returns a new GetCaltaviaCombinedJahrValuesUseCase built from the repository that
 * repositoryProvider currently supplies.
 */
public final class GetCaltaviaCombinedJahrValuesUseCaseFactory implements Provider<GetCaltaviaCombinedJahrValuesUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public GetCaltaviaCombinedJahrValuesUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCaltaviaCombinedJahrValuesUseCase get() {
        // No caching: two get() calls give two use cases, which share a repository only if the
        // provider returns the same one.
        return new GetCaltaviaCombinedJahrValuesUseCase(this.repositoryProvider.get());
    }
}
