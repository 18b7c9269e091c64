package app.live.warme.scene;

import android.app.Application;

import app.demo.sync.byslid.SyncDemoBySlid;
import app.live.warme.RemoveUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Builds a new LiveWarmeViewModel on every get(). All six providers are resolved at that moment,
 * not when the factory is constructed.
 */
public final class WebViewViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Moshi> gsonProvider;

  public final Provider<AuthStateManager> configProvider;

  public final Provider<SyncDemoBySlid> sessionProvider;

  public final Provider<RemoveUseCase> clientProvider;

  public WebViewViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<Moshi> gsonProvider,
      Provider<AuthStateManager> configProvider, Provider<SyncDemoBySlid> sessionProvider,
      Provider<RemoveUseCase> clientProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the LiveWarmeViewModel constructor.
    return new LiveWarmeViewModel(applicationProvider.get(), preferencesProvider.get(), gsonProvider.get(), configProvider.get(), sessionProvider.get(), clientProvider.get());
  }
}
