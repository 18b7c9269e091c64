package app.demo.save.dated;

import app.energy.repository.HomeEnergyRepository;

public final class SaveDatedDemosFactory implements n.a.a<SaveDatedDemos> {
  public final n.a.a<HomeEnergyRepository> repositoryProvider;

  public SaveDatedDemosFactory(n.a.a<HomeEnergyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on each call, taking the repository from the provider each time.
   */
  @Override
  public SaveDatedDemos get() {
    return new SaveDatedDemos(repositoryProvider.get());
  }


}
