/*
 * Supplies the dependency graph with GetFenbezoCombinedTagValuesDemoUseCase objects, each built
 * around the repository the wrapped provider returns at that moment.
 */
package app.demo.sync.dated;

import app.energy.repository.HomeEnergyRepository;

public final class GetFenbezoCombinedTagValuesDemoUseCaseFactory implements javax.inject.Provider<GetFenbezoCombinedTagValuesDemoUseCase> {
  /**
   * Not cached here; every get asks it again, so repository sharing follows that provider's
   * scoping.
   */
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public GetFenbezoCombinedTagValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a fresh use case on each call, reading the repository from the provider each time.
   */
  @Override
  public GetFenbezoCombinedTagValuesDemoUseCase get() {
    return new GetFenbezoCombinedTagValuesDemoUseCase(repositoryProvider.get());
  }


}
