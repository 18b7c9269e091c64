/*
 * Supplies GetFenbezoCombinedTagValuesUseCase objects to an injection graph through the raw
 * javax.inject.Provider interface, so get returns Object and callers must cast. The constructor
 * only stores the repository provider; nothing is fetched before get.
 */
package app.domain.selfconsumption.tag;

import app.energy.repository.HomeEnergyRepository;

public final class GetFenbezoCombinedTagValuesUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetFenbezoCombinedTagValuesUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new GetFenbezoCombinedTagValuesUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new GetFenbezoCombinedTagValuesUseCase(this.repositoryProvider.get());
    }

}
