package app.usecase.check;

import app.energy.repository.HomeEnergyRepository;

public final class CheckUseCaseFactory implements n.a.a {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public CheckUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call builds a new CheckUseCase around whatever repositoryProvider.get() returns at that
     * moment.
     */
    @Override
    public Object get() {
        return new CheckUseCase(this.repositoryProvider.get());
    }

}
