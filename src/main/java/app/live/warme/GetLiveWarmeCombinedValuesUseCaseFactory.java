/*
 * Serves GetLiveWarmeCombinedValuesUseCase to injection as a raw javax.inject.Provider, so get is
 * typed Object and callers must cast. Its only state is the repository provider captured at
 * construction, and that provider decides whether use cases share a repository.
 */
package app.live.warme;

import app.energy.repository.HomeEnergyRepository;

public final class GetLiveWarmeCombinedValuesUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetLiveWarmeCombinedValuesUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new GetLiveWarmeCombinedValuesUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new GetLiveWarmeCombinedValuesUseCase(this.repositoryProvider.get());
    }

}
