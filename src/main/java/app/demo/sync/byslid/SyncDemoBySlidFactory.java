package app.demo.sync.byslid;

import app.energy.repository.HomeEnergyRepository;

public final class SyncDemoBySlidFactory implements n.a.a<SyncDemoBySlid> {
  public final n.a.a<HomeEnergyRepository> repositoryProvider;

  public SyncDemoBySlidFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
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
