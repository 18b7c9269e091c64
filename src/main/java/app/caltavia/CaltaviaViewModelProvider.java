package app.caltavia;

import android.app.Application;

import app.caltavia.tag.OvertimeUseCase;
import app.demo.caltavia.tag.StoreDemoSessionUseCase;
import app.security.AuthStateManager;

import com.squareup.moshi.Moshi;

import n.a.a;

/**
 * Builds a new CaltaviaViewModel on every get, resolving all six dependencies at that moment.
 */
public final class CaltaviaViewModelProvider implements a {
  public final a<Application> application;
  
  public final a<app.prefs.Preferences> ksPrefs;
  
  public final a<Moshi> moshi;
  
  public final a<AuthStateManager> authStateManager;
  
  public final a<OvertimeUseCase> getCaltaviaCombinedTagValuesUseCase;
  
  public final a<StoreDemoSessionUseCase> getCaltaviaCombinedTagValuesDemoUseCase;
  
  public CaltaviaViewModelProvider(
      a<Application> application,
      a<app.prefs.Preferences> ksPrefs,
      a<Moshi> moshi,
      a<AuthStateManager> authStateManager,
      a<OvertimeUseCase> getCaltaviaCombinedTagValuesUseCase,
      a<StoreDemoSessionUseCase> getCaltaviaCombinedTagValuesDemoUseCase) {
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
