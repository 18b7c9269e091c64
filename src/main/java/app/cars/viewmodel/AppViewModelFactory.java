package app.cars.viewmodel;

import android.app.Application;

import app.demo.cars.GetCarsValuesDemoUseCase;
import app.cars.combined.AttendanceStatusUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Despite its name, this factory builds a new CarsViewModel on every get(). Providers are resolved
 * at call time.
 */
public final class AppViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<AuthStateManager> configProvider;

  public final Provider<Moshi> gsonProvider;

  public final Provider<GetCarsValuesDemoUseCase> clientProvider;

  public final Provider<AttendanceStatusUseCase> storeProvider;

  public AppViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<AuthStateManager> configProvider,
      Provider<Moshi> gsonProvider, Provider<GetCarsValuesDemoUseCase> clientProvider,
      Provider<AttendanceStatusUseCase> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // configProvider comes before gsonProvider here, unlike the other factories. The order must
    // match the CarsViewModel constructor.
    return new CarsViewModel(applicationProvider.get(), preferencesProvider.get(), configProvider.get(), gsonProvider.get(), clientProvider.get(), storeProvider.get());
  }
}
