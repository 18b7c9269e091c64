package app.demo.sync.byslid;

import app.energy.repository.HomeEnergyRepository;

public final class SyncDemoBySlidFactory implements javax.inject.Provider<SyncDemoBySlid> {
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public SyncDemoBySlidFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a fresh use case on each call, reading the repository from the provider every time.
   */
  @Override
  public SyncDemoBySlid get() {
    return new SyncDemoBySlid(repositoryProvider.get());
  }


}
