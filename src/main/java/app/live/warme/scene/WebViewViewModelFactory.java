/*
 * Produces a LiveWarmeViewModel from six injected providers. The providers are stored once. Every
 * get() call reads a value from each provider and builds a new view model, so the factory keeps no
 * view model and queries each provider once per call.
 */
package app.live.warme.scene;

import android.app.Application;

import app.demo.sync.byslid.GetLiveWarmeCombinedValuesDemoUseCase;
import app.live.warme.GetLiveWarmeCombinedValuesUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class WebViewViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<AuthStateManager> authStateManagerProvider;

  public final Provider<GetLiveWarmeCombinedValuesDemoUseCase> getLiveWarmeCombinedValuesDemoUseCaseProvider;

  public final Provider<GetLiveWarmeCombinedValuesUseCase> getLiveWarmeCombinedValuesUseCaseProvider;

  public WebViewViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<Moshi> moshiProvider,
      Provider<AuthStateManager> authStateManagerProvider, Provider<GetLiveWarmeCombinedValuesDemoUseCase> getLiveWarmeCombinedValuesDemoUseCaseProvider,
      Provider<GetLiveWarmeCombinedValuesUseCase> getLiveWarmeCombinedValuesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.getLiveWarmeCombinedValuesDemoUseCaseProvider = getLiveWarmeCombinedValuesDemoUseCaseProvider;
    this.getLiveWarmeCombinedValuesUseCaseProvider = getLiveWarmeCombinedValuesUseCaseProvider;
  }

  /**
   * Argument order follows the LiveWarmeViewModel constructor, with Moshi before AuthStateManager
   * as in the field order. Provider is raw, so callers receive Object and must cast it.
   */
  @Override
  public Object get() {
    return new LiveWarmeViewModel(applicationProvider.get(), preferencesProvider.get(), moshiProvider.get(), authStateManagerProvider.get(), getLiveWarmeCombinedValuesDemoUseCaseProvider.get(), getLiveWarmeCombinedValuesUseCaseProvider.get());
  }
}
