package app.demo.caltavia.month;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new RecordDemoSessionUseCase, asking repositoryProvider for the
 * repository each time.
 */
public final class RecordDemoSessionUseCaseFactory implements javax.inject.Provider<RecordDemoSessionUseCase> {
    public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

    public RecordDemoSessionUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecordDemoSessionUseCase get() {
        return new RecordDemoSessionUseCase(this.repositoryProvider.get());
    }
}
