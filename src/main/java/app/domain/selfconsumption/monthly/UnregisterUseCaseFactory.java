package app.domain.selfconsumption.monthly;

import app.energy.repository.HomeEnergyRepository;

public final class UnregisterUseCaseFactory implements n.a.a {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public UnregisterUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new UnregisterUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new UnregisterUseCase(this.repositoryProvider.get());
    }

}
