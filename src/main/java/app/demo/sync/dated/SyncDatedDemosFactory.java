package app.demo.sync.dated;

import app.energy.repository.HomeEnergyRepository;

public final class SyncDatedDemosFactory implements javax.inject.Provider<SyncDatedDemos> {
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public SyncDatedDemosFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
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
