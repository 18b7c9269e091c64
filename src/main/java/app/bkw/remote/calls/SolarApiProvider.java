package app.bkw.remote.calls;

import app.data.local.datasource.EnergyRemoteDataSource;
import app.data.remote.api.SolarLogsApi;

import javax.inject.Provider;

/**
 * Provides a EnergyRemoteDataSource built around the SolarLogsApi supplied by apiProvider.
 */
public final class SolarApiProvider implements Provider<EnergyRemoteDataSource> {
  public final Provider<SolarLogsApi> apiProvider;

  public SolarApiProvider(Provider<SolarLogsApi> apiProvider) {
    
    this.apiProvider = apiProvider;
  }

  @Override
  public EnergyRemoteDataSource get() {
    // Builds a new data source on every call; whether the api instance is shared depends on
    // apiProvider.
    return new EnergyRemoteDataSource(apiProvider.get());
  }
}
