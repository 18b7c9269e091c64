package app.demo.sync.dated;

import app.energy.repository.HomeEnergyRepository;

public final class SyncDatedDemosFactory implements n.a.a<SyncDatedDemos> {
  public final n.a.a<HomeEnergyRepository> repositoryProvider;

  public SyncDatedDemosFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a fresh use case on each call, reading the repository from the provider each time.
   */
  @Override
  public SyncDatedDemos get() {
    return new SyncDatedDemos(repositoryProvider.get());
  }


}
