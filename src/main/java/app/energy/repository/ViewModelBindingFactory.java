package app.energy.repository;

import app.remote.calls.RemoteDataSource;

import javax.inject.Provider;

public final class ViewModelBindingFactory implements Provider {
  public final Provider<RemoteDataSource> source;

  public ViewModelBindingFactory(Provider<RemoteDataSource> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    // Each call builds a new EnergyRepository around a fresh lookup of the source.
    return new EnergyRepository(source.get());
  }
}
