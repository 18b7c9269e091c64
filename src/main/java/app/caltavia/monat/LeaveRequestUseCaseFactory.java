package app.caltavia.monat;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Every get() constructs a new LeaveRequestUseCase with a repository freshly obtained from the
 * provider.
 */
public final class LeaveRequestUseCaseFactory implements Provider<LeaveRequestUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public LeaveRequestUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LeaveRequestUseCase get() {
        return new LeaveRequestUseCase(this.repositoryProvider.get());
    }
}
