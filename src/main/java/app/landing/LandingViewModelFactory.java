package app.landing;

import android.app.Application;

import app.demo.load.LoadDemos;
import app.usecase.user.GetSolarLogsUseCase;
import app.usecase.user.UserInfoUseCase;
import app.usecase.check.GetThemeUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import javax.inject.Provider;

/**
 * Builds a new LandingViewModel on every get(). All seven providers are resolved at that moment,
 * not when the factory is constructed.
 */
public final class LandingViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<AuthStateManager> configProvider;

  public final Provider<UserInfoUseCase> sessionProvider;

  public final Provider<GetSolarLogsUseCase> clientProvider;

  public final Provider<GetThemeUseCase> storeProvider;

  public final Provider<LoadDemos> repositoryProvider;

  public LandingViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<AuthStateManager> configProvider,
      Provider<UserInfoUseCase> sessionProvider, Provider<GetSolarLogsUseCase> clientProvider,
      Provider<GetThemeUseCase> storeProvider, Provider<LoadDemos> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the LandingViewModel constructor, where configProvider comes
    // before the user info, LDAP, check and demo providers.
    return new LandingViewModel(applicationProvider.get(), preferencesProvider.get(), configProvider.get(), sessionProvider.get(), clientProvider.get(), storeProvider.get(), repositoryProvider.get());
  }
}
