/*
 * Lets the injection graph build the monthly use case on demand; the factory keeps only the
 * repository provider.
 */
package app.caltavia.monat;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Every get() constructs a new GetCaltaviaCombinedMonatValuesUseCase with a repository freshly obtained from the
 * provider.
 */
public final class GetCaltaviaCombinedMonatValuesUseCaseFactory implements Provider<GetCaltaviaCombinedMonatValuesUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public GetCaltaviaCombinedMonatValuesUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCaltaviaCombinedMonatValuesUseCase get() {
        // repositoryProvider.get() runs once per use case; a null repository makes the use case
        // constructor throw.
        return new GetCaltaviaCombinedMonatValuesUseCase(this.repositoryProvider.get());
    }
}
