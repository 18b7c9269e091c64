/*
 * Supplies a new HomeEnergyRepository on each get call, built from whatever remote data source the
 * wrapped provider returns at that moment.
 */
package app.energy.repository;

import app.bkw.remote.calls.BkwRemoteDataSource;

import javax.inject.Provider;

public final class ViewModelBindingFactory implements Provider {
  public final Provider<BkwRemoteDataSource> source;

  public ViewModelBindingFactory(Provider<BkwRemoteDataSource> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new HomeEnergyRepository(source.get());
  }
}
