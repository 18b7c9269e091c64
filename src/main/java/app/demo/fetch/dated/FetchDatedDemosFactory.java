package app.demo.fetch.dated;

import app.energy.repository.HomeEnergyRepository;

public final class FetchDatedDemosFactory implements n.a.a<FetchDatedDemos> {
  public final n.a.a<HomeEnergyRepository> repositoryProvider;

  public FetchDatedDemosFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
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
