package app.demo.load;

import app.energy.repository.HomeEnergyRepository;

public final class LoadDemosFactory implements n.a.a<LoadDemos> {
  public final n.a.a<HomeEnergyRepository> repositoryProvider;

  public LoadDemosFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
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
