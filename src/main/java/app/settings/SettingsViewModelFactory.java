/*
 * Builds a fresh SettingsViewModel on each get() by pulling one value from each of four injected
 * providers. Because it implements the raw Provider type, get() returns Object and the caller
 * casts.
 */
package app.settings;

import android.app.Application;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.user.GetSolarLogsUseCase;

/**
 * Provides new {@link SettingsViewModel} instances.
 */
public final class SettingsViewModelFactory implements javax.inject.Provider {

  @Override
  public Object get() {
    // The providers are asked again on every call, so whether dependencies are shared depends on
    // how they were bound. A null from any of them fails the view model's not-null checks.
    return new SettingsViewModel(
        applicationProvider.get(),
        ksPrefsProvider.get(),
        authStateManagerProvider.get(),
        solarLogsUseCaseProvider.get());
  }

  public SettingsViewModelFactory(final javax.inject.Provider<Application> applicationProvider,
      final javax.inject.Provider<Preferences> ksPrefsProvider,
      final javax.inject.Provider<AuthStateManager> authStateManagerProvider,
      final javax.inject.Provider<GetSolarLogsUseCase> solarLogsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ksPrefsProvider = ksPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
  }

  public final javax.inject.Provider<Application> applicationProvider;
  public final javax.inject.Provider<Preferences> ksPrefsProvider;
  public final javax.inject.Provider<AuthStateManager> authStateManagerProvider;
  public final javax.inject.Provider<GetSolarLogsUseCase> solarLogsUseCaseProvider;
}
