package app.bkw.remote.calls;

import app.data.remote.api.SolarLogsApi;

import javax.inject.Provider;

/**
 * Provides a BkwRemoteDataSource built around the SolarLogsApi supplied by apiProvider.
 */
public final class SolarApiProvider implements Provider<BkwRemoteDataSource> {
  public final Provider<SolarLogsApi> apiProvider;

  public SolarApiProvider(Provider<SolarLogsApi> apiProvider) {
    
    this.apiProvider = apiProvider;
  }

  @Override
  public BkwRemoteDataSource get() {
    // Builds a new data source on every call; whether the api instance is shared depends on
    // apiProvider.
    return new BkwRemoteDataSource(apiProvider.get());
  }
}
