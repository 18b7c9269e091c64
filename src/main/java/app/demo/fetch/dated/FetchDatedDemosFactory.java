package app.demo.fetch.dated;

import app.energy.repository.HomeEnergyRepository;

public final class FetchDatedDemosFactory implements javax.inject.Provider<FetchDatedDemos> {
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public FetchDatedDemosFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, taking the repository from the provider every time.
   */
  @Override
  public FetchDatedDemos get() {
    return new FetchDatedDemos(repositoryProvider.get());
  }


}
