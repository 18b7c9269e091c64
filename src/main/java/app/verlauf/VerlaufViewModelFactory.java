/*
 * Creates a VerlaufViewModel from six injected providers. The constructor only stores the
 * providers. Each get() call pulls one value from every provider and returns a new view model,
 * with nothing cached between calls.
 */
package app.verlauf;

import android.app.Application;

import app.demo.save.dated.GetVerlaufCombinedValuesDemoUseCase;
import app.domain.verlauf.combined.GetVerlaufCombinedValuesUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class VerlaufViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<AuthStateManager> authStateManagerProvider;

  public final Provider<GetVerlaufCombinedValuesDemoUseCase> getVerlaufCombinedValuesDemoUseCaseProvider;

  public final Provider<GetVerlaufCombinedValuesUseCase> getVerlaufCombinedValuesUseCaseProvider;

  public VerlaufViewModelFactory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<Moshi> moshiProvider,
      Provider<AuthStateManager> authStateManagerProvider, Provider<GetVerlaufCombinedValuesDemoUseCase> getVerlaufCombinedValuesDemoUseCaseProvider,
      Provider<GetVerlaufCombinedValuesUseCase> getVerlaufCombinedValuesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.getVerlaufCombinedValuesDemoUseCaseProvider = getVerlaufCombinedValuesDemoUseCaseProvider;
    this.getVerlaufCombinedValuesUseCaseProvider = getVerlaufCombinedValuesUseCaseProvider;
  }

  /**
   * Arguments follow the VerlaufViewModel constructor, with Moshi before AuthStateManager.
   * Provider is raw, so the result is Object and callers cast it. Any provider exception
   * propagates out of get().
   */
  @Override
  public Object get() {
    return new VerlaufViewModel(applicationProvider.get(), preferencesProvider.get(), moshiProvider.get(), authStateManagerProvider.get(), getVerlaufCombinedValuesDemoUseCaseProvider.get(), getVerlaufCombinedValuesUseCaseProvider.get());
  }
}
