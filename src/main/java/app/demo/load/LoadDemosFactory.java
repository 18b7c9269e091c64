package app.demo.load;

import app.energy.repository.HomeEnergyRepository;

public final class LoadDemosFactory implements javax.inject.Provider<LoadDemos> {
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public LoadDemosFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, using the provider's current repository.
   */
  @Override
  public LoadDemos get() {
    return new LoadDemos(repositoryProvider.get());
  }


}
