package app.demo.caltavia.year;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh SaveDemoSessionUseCase, asking repositoryProvider for the repository
 * each time.
 */
public final class SaveDemoSessionUseCaseFactory implements n.a.a<SaveDemoSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public SaveDemoSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveDemoSessionUseCase get() {
        return new SaveDemoSessionUseCase(this.repositoryProvider.get());
    }
}
