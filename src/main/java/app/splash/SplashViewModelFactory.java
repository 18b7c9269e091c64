package app.splash;

import android.app.Application;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.check.CheckUseCase;
import app.usecase.user.LdapUserUseCase;
import app.usecase.user.UserInfoUseCase;

/**
 * Provides new {@link SplashViewModel} instances.
 */
public final class SplashViewModelFactory implements n.a.a {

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
  public SplashViewModelFactory(final n.a.a<Application> applicationProvider,
      final n.a.a<Preferences> ksPrefsProvider,
      final n.a.a<AuthStateManager> authStateManagerProvider,
      final n.a.a<UserInfoUseCase> userInfoUseCaseProvider,
      final n.a.a<LdapUserUseCase> solarLogsUseCaseProvider,
      final n.a.a<CheckUseCase> themeUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ksPrefsProvider = ksPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
    this.themeUseCaseProvider = themeUseCaseProvider;
  }

  public final n.a.a<Application> applicationProvider;
  public final n.a.a<Preferences> ksPrefsProvider;
  public final n.a.a<AuthStateManager> authStateManagerProvider;
  public final n.a.a<UserInfoUseCase> userInfoUseCaseProvider;
  public final n.a.a<LdapUserUseCase> solarLogsUseCaseProvider;
  public final n.a.a<CheckUseCase> themeUseCaseProvider;
}
