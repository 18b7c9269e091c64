package app.demo.yearly;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new RefreshDemoSessionUseCase, asking repositoryProvider for the
 * repository each time.
 */
public final class RefreshDemoSessionUseCaseFactory implements n.a.a<RefreshDemoSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public RefreshDemoSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RefreshDemoSessionUseCase get() {
        return new RefreshDemoSessionUseCase(this.repositoryProvider.get());
    }
}
