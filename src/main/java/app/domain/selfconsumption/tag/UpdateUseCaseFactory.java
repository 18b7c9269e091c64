package app.domain.selfconsumption.tag;

import app.energy.repository.HomeEnergyRepository;

public final class UpdateUseCaseFactory implements n.a.a {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public UpdateUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new UpdateUseCase around whatever repositoryProvider.get() returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new UpdateUseCase(this.repositoryProvider.get());
    }

}
