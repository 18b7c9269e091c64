package app.live.strom;

import app.energy.repository.HomeEnergyRepository;

public final class FetchUseCaseFactory implements n.a.a {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public FetchUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new FetchUseCase around whatever repositoryProvider.get() returns at that
     * moment.
     */
    @Override
    public Object get() {
        return new FetchUseCase(this.repositoryProvider.get());
    }

}
