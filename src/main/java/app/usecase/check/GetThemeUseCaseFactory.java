/*
 * Raw javax.inject.Provider for GetThemeUseCase, so get is typed Object and callers cast. Its only
 * state is the repository provider captured at construction.
 */
package app.usecase.check;

import app.energy.repository.HomeEnergyRepository;

public final class GetThemeUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public GetThemeUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new GetThemeUseCase around whatever repositoryProvider.get() returns at that
     * moment.
     */
    @Override
    public Object get() {
        return new GetThemeUseCase(this.repositoryProvider.get());
    }

}
