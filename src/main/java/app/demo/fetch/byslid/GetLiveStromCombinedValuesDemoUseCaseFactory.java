/*
 * Supplies the dependency graph with GetLiveStromCombinedValuesDemoUseCase objects, each built
 * around the repository the wrapped provider returns at that moment.
 */
package app.demo.fetch.byslid;

import app.energy.repository.HomeEnergyRepository;

public final class GetLiveStromCombinedValuesDemoUseCaseFactory implements javax.inject.Provider<GetLiveStromCombinedValuesDemoUseCase> {
  /**
   * Queried on every get and never cached here, so whether use cases share a repository depends
   * only on that provider's scoping.
   */
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public GetLiveStromCombinedValuesDemoUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, taking the repository from the provider every time.
   */
  @Override
  public GetLiveStromCombinedValuesDemoUseCase get() {
    return new GetLiveStromCombinedValuesDemoUseCase(repositoryProvider.get());
  }


}
