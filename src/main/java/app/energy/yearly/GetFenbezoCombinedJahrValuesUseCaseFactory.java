/*
 * Supplies GetFenbezoCombinedJahrValuesUseCase objects through the raw javax.inject.Provider
 * interface, so get returns Object and callers must cast. The constructor stores only the
 * repository provider, which is first consulted inside get.
 */
package app.energy.yearly;

import app.energy.repository.HomeEnergyRepository;

public final class GetFenbezoCombinedJahrValuesUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetFenbezoCombinedJahrValuesUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new GetFenbezoCombinedJahrValuesUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new GetFenbezoCombinedJahrValuesUseCase(this.repositoryProvider.get());
    }

}
