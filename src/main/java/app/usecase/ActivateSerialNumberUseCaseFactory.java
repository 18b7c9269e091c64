/*
 * Provides ActivateSerialNumberUseCase to dependency injection through a typed Provider. It holds
 * nothing but the repository provider passed to the constructor, and that provider decides whether
 * use cases share one repository.
 */
package app.usecase;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Every get() builds a new ActivateSerialNumberUseCase around whatever repository the provider
 * returns at that call.
 */
public final class ActivateSerialNumberUseCaseFactory implements Provider<ActivateSerialNumberUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public ActivateSerialNumberUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ActivateSerialNumberUseCase get() {
        return new ActivateSerialNumberUseCase(this.repositoryProvider.get());
    }
}
