package app.caltavia.jahr2;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Each get() returns a new RecordAttendanceUseCase built from the repository that
 * repositoryProvider currently supplies.
 */
public final class RecordAttendanceUseCaseFactory implements Provider<RecordAttendanceUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public RecordAttendanceUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecordAttendanceUseCase get() {
        return new RecordAttendanceUseCase(this.repositoryProvider.get());
    }
}
