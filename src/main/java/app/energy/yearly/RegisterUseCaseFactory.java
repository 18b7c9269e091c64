package app.energy.yearly;

import app.energy.repository.HomeEnergyRepository;

public final class RegisterUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public RegisterUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new RegisterUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new RegisterUseCase(this.repositoryProvider.get());
    }

}
