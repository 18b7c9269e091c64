package app.energy.repository;

import app.data.local.datasource.EnergyRemoteDataSource;

import javax.inject.Provider;

public final class ViewModelBindingFactory implements Provider {
  public final Provider<EnergyRemoteDataSource> source;

  public ViewModelBindingFactory(Provider<EnergyRemoteDataSource> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    // Each call builds a new EnergyRepository around a fresh lookup of the source.
    return new HomeEnergyRepository(source.get());
  }
}
