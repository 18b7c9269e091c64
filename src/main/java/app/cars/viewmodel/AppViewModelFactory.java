/*
 * Builds a CarsViewModel from six injected providers, one per constructor argument. The providers
 * are stored once at construction. Each get() call reads a value from every provider and returns a
 * new view model, so this class holds no view model between calls.
 */
package app.cars.viewmodel;

import android.app.Application;

import app.demo.cars.GetCarsValuesDemoUseCase;
import app.cars.combined.GetCarsCombinedValuesUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class AppViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<AuthStateManager> authStateManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<GetCarsValuesDemoUseCase> getCarsCombinedValuesDemoUseCaseProvider;

  public final Provider<GetCarsCombinedValuesUseCase> getCarsCombinedValuesUseCaseProvider;

  public AppViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<AuthStateManager> authStateManagerProvider,
      Provider<Moshi> moshiProvider, Provider<GetCarsValuesDemoUseCase> getCarsCombinedValuesDemoUseCaseProvider,
      Provider<GetCarsCombinedValuesUseCase> getCarsCombinedValuesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.moshiProvider = moshiProvider;
    this.getCarsCombinedValuesDemoUseCaseProvider = getCarsCombinedValuesDemoUseCaseProvider;
    this.getCarsCombinedValuesUseCaseProvider = getCarsCombinedValuesUseCaseProvider;
  }

  /**
   * Provider is used raw, so the result is typed Object and callers must cast it. An exception
   * from any provider leaves get() before a view model exists.
   */
  @Override
  public Object get() {
    // authStateManagerProvider comes before moshiProvider here, unlike the other factories. The order must
    // match the CarsViewModel constructor.
    return new CarsViewModel(applicationProvider.get(), preferencesProvider.get(), authStateManagerProvider.get(), moshiProvider.get(), getCarsCombinedValuesDemoUseCaseProvider.get(), getCarsCombinedValuesUseCaseProvider.get());
  }
}
