package app.caltavia;

import android.app.Application;

import app.caltavia.tag.OvertimeUseCase;
import app.demo.caltavia.tag.StoreDemoSessionUseCase;
import app.security.AuthStateManager;

import g.h.a.g0;

import n.a.a;

/**
 * Builds a new CaltaviaViewModel on every get, resolving all six dependencies at that moment.
 */
public final class CaltaviaViewModelProvider implements a {
  public final a<Application> application;
  
  public final a<g.d.a.b> ksPrefs;
  
  public final a<g0> moshi;
  
  public final a<AuthStateManager> authStateManager;
  
  public final a<OvertimeUseCase> getCaltaviaCombinedTagValuesUseCase;
  
  public final a<StoreDemoSessionUseCase> getCaltaviaCombinedTagValuesDemoUseCase;
  
  public CaltaviaViewModelProvider(
      a<Application> application,
      a<g.d.a.b> ksPrefs,
      a<g0> moshi,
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
