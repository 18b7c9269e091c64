/*
 * Supplies a new UserInfoUseCase on every get, taking the repository from the injected provider at
 * that call rather than when the factory is built.
 */
package app.usecase.user;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

public final class UserInfoUseCaseFactory implements Provider<UserInfoUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public UserInfoUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserInfoUseCase get() {
        return new UserInfoUseCase(this.repositoryProvider.get());
    }
}
