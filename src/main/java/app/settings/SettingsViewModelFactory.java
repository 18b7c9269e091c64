package app.settings;

import android.app.Application;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.user.LdapUserUseCase;

import javax.inject.Provider;

/**
 * Provides new {@link SettingsViewModel} instances.
 */
public final class SettingsViewModelFactory implements Provider {

  /**
   * Each call builds a new view model and calls every provider again.
   */
  @Override
  public Object get() {
    // The argument order must follow the SettingsViewModel constructor.
    return new SettingsViewModel(
        applicationProvider.get(),
        ksPrefsProvider.get(),
        authStateManagerProvider.get(),
        solarLogsUseCaseProvider.get());
  }

  /**
   * The providers are only stored here; no dependency is resolved until get() runs.
   */
  public SettingsViewModelFactory(final Provider<Application> applicationProvider,
      final Provider<Preferences> ksPrefsProvider,
      final Provider<AuthStateManager> authStateManagerProvider,
      final Provider<LdapUserUseCase> solarLogsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ksPrefsProvider = ksPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
  }

  public final Provider<Application> applicationProvider;
  public final Provider<Preferences> ksPrefsProvider;
  public final Provider<AuthStateManager> authStateManagerProvider;
  public final Provider<LdapUserUseCase> solarLogsUseCaseProvider;
}
