package app.demo.save.dated;

import app.energy.repository.HomeEnergyRepository;

public final class SaveDatedDemosFactory implements javax.inject.Provider<SaveDatedDemos> {
  public final javax.inject.Provider<HomeEnergyRepository> repositoryProvider;

  public SaveDatedDemosFactory(javax.inject.Provider<HomeEnergyRepository> repositoryProvider) {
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
