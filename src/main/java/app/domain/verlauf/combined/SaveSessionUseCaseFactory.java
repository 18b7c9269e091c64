package app.domain.verlauf.combined;

import app.energy.repository.HomeEnergyRepository;

/**
 * Every get builds a fresh SaveSessionUseCase, asking repositoryProvider for the repository each
 * time.
 */
public final class SaveSessionUseCaseFactory implements n.a.a<SaveSessionUseCase> {
    public final n.a.a<HomeEnergyRepository> repositoryProvider;

    public SaveSessionUseCaseFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveSessionUseCase get() {
        return new SaveSessionUseCase(this.repositoryProvider.get());
    }
}
