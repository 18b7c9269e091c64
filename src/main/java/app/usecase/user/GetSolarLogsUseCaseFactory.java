/*
 * Typed javax.inject.Provider for GetSolarLogsUseCase whose only state is the repository provider
 * given to the constructor. get consults that provider once per use case it builds.
 */
package app.usecase.user;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Each get() creates a fresh GetSolarLogsUseCase. Repository sharing depends solely on the injected
 * provider.
 */
public final class GetSolarLogsUseCaseFactory implements Provider<GetSolarLogsUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public GetSolarLogsUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetSolarLogsUseCase get() {
        return new GetSolarLogsUseCase(this.repositoryProvider.get());
    }
}
