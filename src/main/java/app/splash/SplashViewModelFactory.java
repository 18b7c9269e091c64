/*
 * Creates a new SplashViewModel on every get() from six injected providers, one per constructor
 * argument. Because it implements the raw Provider type, get() returns Object and the caller
 * casts.
 */
package app.splash;

import android.app.Application;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.check.GetThemeUseCase;
import app.usecase.user.GetSolarLogsUseCase;
import app.usecase.user.UserInfoUseCase;

/**
 * Provides new {@link SplashViewModel} instances.
 */
public final class SplashViewModelFactory implements javax.inject.Provider {

  @Override
  public Object get() {
    // The providers are queried in constructor order. The three use case providers have distinct
    // types, so swapping them would not compile. Each call may yield shared or new instances,
    // depending on how the providers are bound.
    return new SplashViewModel(
        applicationProvider.get(),
        ksPrefsProvider.get(),
        authStateManagerProvider.get(),
        userInfoUseCaseProvider.get(),
        solarLogsUseCaseProvider.get(),
        themeUseCaseProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing until get() runs, so no dependency is touched
   * at construction.
   */
  public SplashViewModelFactory(final javax.inject.Provider<Application> applicationProvider,
      final javax.inject.Provider<Preferences> ksPrefsProvider,
      final javax.inject.Provider<AuthStateManager> authStateManagerProvider,
      final javax.inject.Provider<UserInfoUseCase> userInfoUseCaseProvider,
      final javax.inject.Provider<GetSolarLogsUseCase> solarLogsUseCaseProvider,
      final javax.inject.Provider<GetThemeUseCase> themeUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ksPrefsProvider = ksPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
    this.themeUseCaseProvider = themeUseCaseProvider;
  }

  public final javax.inject.Provider<Application> applicationProvider;
  public final javax.inject.Provider<Preferences> ksPrefsProvider;
  public final javax.inject.Provider<AuthStateManager> authStateManagerProvider;
  public final javax.inject.Provider<UserInfoUseCase> userInfoUseCaseProvider;
  public final javax.inject.Provider<GetSolarLogsUseCase> solarLogsUseCaseProvider;
  public final javax.inject.Provider<GetThemeUseCase> themeUseCaseProvider;
}
