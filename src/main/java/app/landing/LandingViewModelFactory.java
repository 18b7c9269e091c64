/*
 * Creates a LandingViewModel from seven injected providers. Construction only stores the
 * providers. Each get() call asks every provider for a value at that moment and builds a new view
 * model. Nothing is cached between calls, and each provider is queried once per call.
 */
package app.landing;

import android.app.Application;

import app.demo.load.GetDemoThemeUseCase;
import app.usecase.user.GetSolarLogsUseCase;
import app.usecase.user.UserInfoUseCase;
import app.usecase.check.GetThemeUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import javax.inject.Provider;

public final class LandingViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<AuthStateManager> authStateManagerProvider;

  public final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public final Provider<GetSolarLogsUseCase> solarLogsUseCaseProvider;

  public final Provider<GetThemeUseCase> themeUseCaseProvider;

  public final Provider<GetDemoThemeUseCase> demoThemeUseCaseProvider;

  public LandingViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<AuthStateManager> authStateManagerProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider, Provider<GetSolarLogsUseCase> solarLogsUseCaseProvider,
      Provider<GetThemeUseCase> themeUseCaseProvider, Provider<GetDemoThemeUseCase> demoThemeUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.solarLogsUseCaseProvider = solarLogsUseCaseProvider;
    this.themeUseCaseProvider = themeUseCaseProvider;
    this.demoThemeUseCaseProvider = demoThemeUseCaseProvider;
  }

  /**
   * Provider is used raw, so callers receive Object and must cast it. If any provider throws, no
   * view model is built and the exception propagates out of get().
   */
  @Override
  public Object get() {
    // The argument order must match the LandingViewModel constructor, where authStateManagerProvider comes
    // before the user info, LDAP, check and demo providers.
    return new LandingViewModel(applicationProvider.get(), preferencesProvider.get(), authStateManagerProvider.get(), userInfoUseCaseProvider.get(), solarLogsUseCaseProvider.get(), themeUseCaseProvider.get(), demoThemeUseCaseProvider.get());
  }
}
