package app.settings;

import android.app.Application;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.user.LdapUserUseCase;

/**
 * Provides new {@link SettingsViewModel} instances.
 */
public final class SettingsViewModelFactory implements n.a.a {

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
  public SettingsViewModelFactory(final n.a.a<Application> applicationProvider,
      final n.a.a<Preferences> ksPrefsProvider,
      final n.a.a<AuthStateManager> authStateManagerProvider,
      final n.a.a<LdapUserUseCase> solarLogsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ksPrefsProvider = ksPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
  }

  public final n.a.a<Application> applicationProvider;
  public final n.a.a<Preferences> ksPrefsProvider;
  public final n.a.a<AuthStateManager> authStateManagerProvider;
  public final n.a.a<LdapUserUseCase> solarLogsUseCaseProvider;
}
