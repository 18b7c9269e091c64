package app.demo.caltavia.month;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get constructs a new RecordDemoSessionUseCase, asking repositoryProvider for the
 * repository each time.
 */
public final class RecordDemoSessionUseCaseFactory implements n.a.a<RecordDemoSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public RecordDemoSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecordDemoSessionUseCase get() {
        return new RecordDemoSessionUseCase(this.repositoryProvider.get());
    }
}
