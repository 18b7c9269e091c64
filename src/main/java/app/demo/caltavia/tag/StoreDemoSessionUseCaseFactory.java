package app.demo.caltavia.tag;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new StoreDemoSessionUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class StoreDemoSessionUseCaseFactory implements n.a.a<StoreDemoSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public StoreDemoSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StoreDemoSessionUseCase get() {
        return new StoreDemoSessionUseCase(this.repositoryProvider.get());
    }
}
