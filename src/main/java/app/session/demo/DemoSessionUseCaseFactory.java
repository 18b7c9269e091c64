package app.session.demo;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh DemoSessionUseCase, asking repositoryProvider for the repository each
 * time.
 */
public final class DemoSessionUseCaseFactory implements n.a.a<DemoSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public DemoSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DemoSessionUseCase get() {
        return new DemoSessionUseCase(this.repositoryProvider.get());
    }
}
