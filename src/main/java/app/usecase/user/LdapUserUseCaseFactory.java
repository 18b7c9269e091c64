package app.usecase.user;

import app.energy.repository.HomeEnergyRepository;
import javax.inject.Provider;

/**
 * Each get() creates a fresh LdapUserUseCase. Repository sharing depends solely on the injected
 * provider.
 */
public final class LdapUserUseCaseFactory implements Provider<LdapUserUseCase> {

    public final Provider<HomeEnergyRepository> repositoryProvider;

    public LdapUserUseCaseFactory(final Provider<HomeEnergyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LdapUserUseCase get() {
        return new LdapUserUseCase(this.repositoryProvider.get());
    }
}
