package app.energy.yearly;

import app.energy.repository.HomeEnergyRepository;

public final class RegisterUseCaseFactory implements n.a.a {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public RegisterUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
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
