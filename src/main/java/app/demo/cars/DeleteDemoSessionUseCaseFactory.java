package app.demo.cars;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh DeleteDemoSessionUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class DeleteDemoSessionUseCaseFactory implements n.a.a<DeleteDemoSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public DeleteDemoSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DeleteDemoSessionUseCase get() {
        return new DeleteDemoSessionUseCase(this.repositoryProvider.get());
    }
}
