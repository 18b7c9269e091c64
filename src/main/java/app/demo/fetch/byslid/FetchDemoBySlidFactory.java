package app.demo.fetch.byslid;

import app.energy.repository.HomeEnergyRepository;

public final class FetchDemoBySlidFactory implements n.a.a<FetchDemoBySlid> {
  public final n.a.a<HomeEnergyRepository> repositoryProvider;

  public FetchDemoBySlidFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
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
