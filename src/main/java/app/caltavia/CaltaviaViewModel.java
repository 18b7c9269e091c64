package app.caltavia;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.caltavia.tag.OvertimeUseCase;
import app.base.DatePickerViewModel;
import app.demo.caltavia.tag.StoreDemoSessionUseCase;
import app.security.AuthStateManager;

import f.f_2;
import f.j_2;

import g.h.a.g0;

import l.p.r_2;
import l.x.v;

/**
 * Holds the loading flag and the JSON pair that the fragment passes to the web view.
 */
public final class CaltaviaViewModel extends DatePickerViewModel {

  public final g0 moshi;
  
  public final AuthStateManager authStateManager;
  
  public final OvertimeUseCase getCaltaviaCombinedTagValuesUseCase;
  
  public final StoreDemoSessionUseCase getCaltaviaCombinedTagValuesDemoUseCase;
  
  public r_2<Boolean> loading;
  
  public LiveData<Boolean> loadingData;
  
  public r_2<j_2<String, String>> tagValues;
  
  public LiveData<j_2<String, String>> tagValuesData;
  
  public final f_2 ldapUserId;
  
  public final f_2 slid;
  
  public CaltaviaViewModel(
      Application application,
      g.d.a.b ksPrefs,
      g0 moshi,
      AuthStateManager authStateManager,
      OvertimeUseCase getCaltaviaCombinedTagValuesUseCase,
      StoreDemoSessionUseCase getCaltaviaCombinedTagValuesDemoUseCase) {
    super(application);
    f.x.c.j_2.e(application, "application");
    f.x.c.j_2.e(ksPrefs, "ksPrefs");
    f.x.c.j_2.e(moshi, "moshi");
    f.x.c.j_2.e(authStateManager, "authStateManager");
    f.x.c.j_2.e(getCaltaviaCombinedTagValuesUseCase, "getCaltaviaCombinedTagValuesUseCase");
    f.x.c.j_2.e(getCaltaviaCombinedTagValuesDemoUseCase, "getCaltaviaCombinedTagValuesDemoUseCase");
    
    this.moshi = moshi;
    this.authStateManager = authStateManager;
    this.getCaltaviaCombinedTagValuesUseCase = getCaltaviaCombinedTagValuesUseCase;
    this.getCaltaviaCombinedTagValuesDemoUseCase = getCaltaviaCombinedTagValuesDemoUseCase;
    // Id 0 reads LdapUserId and id 1 reads Slid, both through PrefStringSupplier.
    this.ldapUserId = v.D3(new PrefStringSupplier(0, ksPrefs));
    this.slid = v.D3(new PrefStringSupplier(1, ksPrefs));
    
    final r_2<Boolean> loading = new r_2<>();
    // Observers see only changes, so a second true during a running load does not show progress
    // again.
    LiveData<Boolean> distinctLoading = Transformations.distinctUntilChanged(loading);
    
    this.loading = loading;
    this.loadingData = distinctLoading;
    
    final r_2<j_2<String, String>> tagValues = new r_2<>();
    // Not filtered, so every published pair reaches the observer, even if equal to the last one.
    LiveData<j_2<String, String>> tagValuesData = tagValues;
    
    this.tagValues = tagValues;
    this.tagValuesData = tagValuesData;
    
    // Starts as loading, so progress shows before the first result.
    loading.j(true);
  }
}
