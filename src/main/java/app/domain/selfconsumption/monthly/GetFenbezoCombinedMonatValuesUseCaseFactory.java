/*
 * Supplies GetFenbezoCombinedMonatValuesUseCase objects to an injection graph through the raw
 * javax.inject.Provider interface, so get returns Object and callers must cast. The constructor
 * only stores the repository provider and looks nothing up before get.
 */
package app.domain.selfconsumption.monthly;

import app.energy.repository.HomeEnergyRepository;

public final class GetFenbezoCombinedMonatValuesUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetFenbezoCombinedMonatValuesUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new GetFenbezoCombinedMonatValuesUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new GetFenbezoCombinedMonatValuesUseCase(this.repositoryProvider.get());
    }

}
