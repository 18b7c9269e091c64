/*
 * Supplies the dependency graph with GetVerlaufCombinedValuesDemoUseCase objects, each built
 * around the repository the wrapped provider returns at that moment.
 */
package app.demo.save.dated;

import app.energy.repository.HomeEnergyRepository;

public final class GetVerlaufCombinedValuesDemoUseCaseFactory implements javax.inject.Provider<GetVerlaufCombinedValuesDemoUseCase> {
  /**
   * Queried on every get and never cached here, so repository sharing is left to the provider's
   * own scoping.
   */
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public GetVerlaufCombinedValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, taking the repository from the provider each time.
   */
  @Override
  public GetVerlaufCombinedValuesDemoUseCase get() {
    return new GetVerlaufCombinedValuesDemoUseCase(repositoryProvider.get());
  }


}
