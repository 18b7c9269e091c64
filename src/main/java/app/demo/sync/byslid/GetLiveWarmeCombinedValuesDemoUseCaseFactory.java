/*
 * Supplies the dependency graph with GetLiveWarmeCombinedValuesDemoUseCase objects, each built
 * around the repository the wrapped provider returns at that moment.
 */
package app.demo.sync.byslid;

import app.energy.repository.HomeEnergyRepository;

public final class GetLiveWarmeCombinedValuesDemoUseCaseFactory implements javax.inject.Provider<GetLiveWarmeCombinedValuesDemoUseCase> {
  /**
   * Queried on every get and not cached here, so whether use cases share a repository depends on
   * that provider alone.
   */
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public GetLiveWarmeCombinedValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a fresh use case on each call, reading the repository from the provider every time.
   */
  @Override
  public GetLiveWarmeCombinedValuesDemoUseCase get() {
    return new GetLiveWarmeCombinedValuesDemoUseCase(repositoryProvider.get());
  }


}
