/*
 * Supplies GetLiveStromCombinedValuesUseCase objects through the raw javax.inject.Provider
 * interface, so get returns Object and callers must cast. The constructor keeps only the
 * repository provider and fetches nothing itself.
 */
package app.live.strom;

import app.energy.repository.HomeEnergyRepository;

public final class GetLiveStromCombinedValuesUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetLiveStromCombinedValuesUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new GetLiveStromCombinedValuesUseCase around whatever repositoryProvider.get() returns at that
     * moment.
     */
    @Override
    public Object get() {
        return new GetLiveStromCombinedValuesUseCase(this.repositoryProvider.get());
    }

}
