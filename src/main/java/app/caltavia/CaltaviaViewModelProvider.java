/*
 * Supplies CaltaviaViewModel instances through javax.inject.Provider, keeping one Provider for
 * each constructor argument.
 */
package app.caltavia;

import android.app.Application;

import app.caltavia.tag.GetCaltaviaCombinedTagValuesUseCase;
import app.demo.caltavia.tag.GetCaltaviaCombinedTagValuesDemoUseCase;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Builds a new CaltaviaViewModel on every get, resolving all six dependencies at that moment.
 */
public final class CaltaviaViewModelProvider implements Provider {
  /**
   * A provider that returns null for any argument makes the CaltaviaViewModel constructor throw,
   * since it checks all six with Intrinsics.checkNotNullParameter.
   */
  public final Provider<Application> application;
  
  public final Provider<app.prefs.Preferences> ksPrefs;
  
  public final Provider<Moshi> moshi;
  
  public final Provider<AuthStateManager> authStateManager;
  
  public final Provider<GetCaltaviaCombinedTagValuesUseCase> getCaltaviaCombinedTagValuesUseCase;
  
  public final Provider<GetCaltaviaCombinedTagValuesDemoUseCase> getCaltaviaCombinedTagValuesDemoUseCase;
  
  /**
   * The constructor only stores the six providers and calls none of them, so every dependency is
   * resolved later in get, and each call to get asks each provider again.
   */
  public CaltaviaViewModelProvider(
      Provider<Application> application,
      Provider<app.prefs.Preferences> ksPrefs,
      Provider<Moshi> moshi,
      Provider<AuthStateManager> authStateManager,
      Provider<GetCaltaviaCombinedTagValuesUseCase> getCaltaviaCombinedTagValuesUseCase,
      Provider<GetCaltaviaCombinedTagValuesDemoUseCase> getCaltaviaCombinedTagValuesDemoUseCase) {
    this.application = application;
    this.ksPrefs = ksPrefs;
    this.moshi = moshi;
    this.authStateManager = authStateManager;
    this.getCaltaviaCombinedTagValuesUseCase = getCaltaviaCombinedTagValuesUseCase;
    this.getCaltaviaCombinedTagValuesDemoUseCase = getCaltaviaCombinedTagValuesDemoUseCase;
  }
  
  @Override
  public Object get() {
    // Arguments follow the CaltaviaViewModel constructor order, and none of them is reused between
    // view models.
    return new CaltaviaViewModel(application.get(),
            ksPrefs.get(),
            moshi.get(),
            authStateManager.get(),
            getCaltaviaCombinedTagValuesUseCase.get(),
            getCaltaviaCombinedTagValuesDemoUseCase.get());
  }
}
