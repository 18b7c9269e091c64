/*
 * Lets injection code obtain a GetCarsCombinedValuesUseCase through javax.inject Provider. The
 * factory holds only repositoryProvider.
 */
package app.cars.combined;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Returns a new GetCarsCombinedValuesUseCase on every get(), backed by the repository
 * repositoryProvider yields at that call.
 */
public final class GetCarsCombinedValuesUseCaseFactory implements Provider<GetCarsCombinedValuesUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public GetCarsCombinedValuesUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCarsCombinedValuesUseCase get() {
        // Nothing is cached: two get() calls give two distinct use cases, each with whatever
        // repository the provider returns at that moment.
        return new GetCarsCombinedValuesUseCase(this.repositoryProvider.get());
    }
}
