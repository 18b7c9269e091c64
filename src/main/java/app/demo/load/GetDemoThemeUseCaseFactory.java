/*
 * Supplies GetDemoThemeUseCase objects to the dependency graph, one new object per get.
 */
package app.demo.load;

import app.energy.repository.HomeEnergyRepository;

public final class GetDemoThemeUseCaseFactory implements javax.inject.Provider<GetDemoThemeUseCase> {
  /**
   * Asked on every get and never cached here.
   */
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public GetDemoThemeUseCaseFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, using the provider's current repository.
   */
  @Override
  public GetDemoThemeUseCase get() {
    return new GetDemoThemeUseCase(repositoryProvider.get());
  }


}
