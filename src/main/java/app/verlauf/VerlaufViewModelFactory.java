package app.verlauf;

import android.app.Application;

import app.demo.save.dated.SaveDatedDemos;
import app.domain.verlauf.combined.GetVerlaufCombinedValuesUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Builds a new VerlaufViewModel on every get(). All six providers are resolved at that moment, not
 * when the factory is constructed.
 */
public final class VerlaufViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Moshi> gsonProvider;

  public final Provider<AuthStateManager> configProvider;

  public final Provider<SaveDatedDemos> sessionProvider;

  public final Provider<GetVerlaufCombinedValuesUseCase> clientProvider;

  public VerlaufViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<Moshi> gsonProvider,
      Provider<AuthStateManager> configProvider, Provider<SaveDatedDemos> sessionProvider,
      Provider<GetVerlaufCombinedValuesUseCase> clientProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the VerlaufViewModel constructor.
    return new VerlaufViewModel(applicationProvider.get(), preferencesProvider.get(), gsonProvider.get(), configProvider.get(), sessionProvider.get(), clientProvider.get());
  }
}
