package app.cars.combined;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Returns a new AttendanceStatusUseCase on every get(), backed by the repository
 * repositoryProvider yields at that call.
 */
public final class AttendanceStatusUseCaseFactory implements Provider<AttendanceStatusUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public AttendanceStatusUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AttendanceStatusUseCase get() {
        return new AttendanceStatusUseCase(this.repositoryProvider.get());
    }
}
