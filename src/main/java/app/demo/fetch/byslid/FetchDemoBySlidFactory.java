package app.demo.fetch.byslid;

import app.energy.repository.HomeEnergyRepository;

public final class FetchDemoBySlidFactory implements javax.inject.Provider<FetchDemoBySlid> {
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public FetchDemoBySlidFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, taking the repository from the provider every time.
   */
  @Override
  public FetchDemoBySlid get() {
    return new FetchDemoBySlid(repositoryProvider.get());
  }


}
