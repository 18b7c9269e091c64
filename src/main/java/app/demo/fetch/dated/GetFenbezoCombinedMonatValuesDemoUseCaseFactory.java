/*
 * Supplies the dependency graph with GetFenbezoCombinedMonatValuesDemoUseCase objects, each built
 * around the repository the wrapped provider returns at that moment.
 */
package app.demo.fetch.dated;

import app.energy.repository.HomeEnergyRepository;

public final class GetFenbezoCombinedMonatValuesDemoUseCaseFactory implements javax.inject.Provider<GetFenbezoCombinedMonatValuesDemoUseCase> {
  /**
   * Asked on every get and never cached here, so repository sharing between use cases is decided
   * by that provider alone.
   */
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public GetFenbezoCombinedMonatValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, taking the repository from the provider every time.
   */
  @Override
  public GetFenbezoCombinedMonatValuesDemoUseCase get() {
    return new GetFenbezoCombinedMonatValuesDemoUseCase(repositoryProvider.get());
  }


}
