package app.live.warme;

import app.energy.repository.HomeEnergyRepository;

public final class RemoveUseCaseFactory implements n.a.a {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public RemoveUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new RemoveUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new RemoveUseCase(this.repositoryProvider.get());
    }

}
