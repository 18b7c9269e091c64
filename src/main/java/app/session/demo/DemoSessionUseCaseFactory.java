package app.session.demo;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh DemoSessionUseCase, asking repositoryProvider for the repository each
 * time.
 */
public final class DemoSessionUseCaseFactory implements javax.inject.Provider<DemoSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public DemoSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DemoSessionUseCase get() {
        return new DemoSessionUseCase(this.repositoryProvider.get());
    }
}
