package app.caltavia.tag;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Builds a new OvertimeUseCase per get() call from the repository returned by repositoryProvider.
 */
public final class OvertimeUseCaseFactory implements Provider<OvertimeUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public OvertimeUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OvertimeUseCase get() {
        return new OvertimeUseCase(this.repositoryProvider.get());
    }
}
