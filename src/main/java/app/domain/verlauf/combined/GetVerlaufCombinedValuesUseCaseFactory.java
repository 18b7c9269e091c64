/*
 * Supplies GetVerlaufCombinedValuesUseCase through a typed javax.inject.Provider, so callers of
 * get need no cast. The constructor only keeps the repository provider and triggers no lookup.
 */
package app.domain.verlauf.combined;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh GetVerlaufCombinedValuesUseCase, asking repositoryProvider for the repository each
 * time.
 */
public final class GetVerlaufCombinedValuesUseCaseFactory implements javax.inject.Provider<GetVerlaufCombinedValuesUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetVerlaufCombinedValuesUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetVerlaufCombinedValuesUseCase get() {
        return new GetVerlaufCombinedValuesUseCase(this.repositoryProvider.get());
    }
}
