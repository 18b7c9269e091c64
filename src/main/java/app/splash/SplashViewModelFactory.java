package app.splash;

import android.app.Application;

import javax.inject.Provider;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.check.CheckUseCase;
import app.usecase.user.LdapUserUseCase;
import app.usecase.user.UserInfoUseCase;

/**
 * Provides new {@link SplashViewModel} instances.
 */
public final class SplashViewModelFactory implements Provider {

  /**
   * Each call builds a new SplashViewModel and calls every provider again.
   */
  @Override
  public Object get() {
    // The argument order must follow the SplashViewModel constructor.
    return new SplashViewModel(
        applicationProvider.get(),
        ksPrefsProvider.get(),
        authStateManagerProvider.get(),
        userInfoUseCaseProvider.get(),
        solarLogsUseCaseProvider.get(),
        themeUseCaseProvider.get());
  }

  /**
   * The providers are only stored here; no dependency is resolved until get() runs.
   */
  public SplashViewModelFactory(final Provider<Application> applicationProvider,
      final Provider<Preferences> ksPrefsProvider,
      final Provider<AuthStateManager> authStateManagerProvider,
      final Provider<UserInfoUseCase> userInfoUseCaseProvider,
      final Provider<LdapUserUseCase> solarLogsUseCaseProvider,
      final Provider<CheckUseCase> themeUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ksPrefsProvider = ksPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
    this.themeUseCaseProvider = themeUseCaseProvider;
  }

  public final Provider<Application> applicationProvider;
  public final Provider<Preferences> ksPrefsProvider;
  public final Provider<AuthStateManager> authStateManagerProvider;
  public final Provider<UserInfoUseCase> userInfoUseCaseProvider;
  public final Provider<LdapUserUseCase> solarLogsUseCaseProvider;
  public final Provider<CheckUseCase> themeUseCaseProvider;
}
