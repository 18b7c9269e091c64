/*
 * Holds the state for the daily view: a loading flag and the latest pair of JSON strings for the
 * page, both exposed as LiveData. TagValuesLoader records each request in lastRequest and starts
 * the load. onValuesLoaded hands the result to one of the two publishers, and onReset replays the
 * last request.
 */
package app.caltavia;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.caltavia.tag.GetCaltaviaCombinedTagValuesUseCase;
import app.base.DatePickerViewModel;
import app.base.LoadType;
import app.demo.caltavia.tag.GetCaltaviaCombinedTagValuesDemoUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;
import com.squareup.moshi.Moshi;

import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CaltaviaViewModel extends DatePickerViewModel {

  public final Moshi moshi;
  
  public final AuthStateManager authStateManager;
  
  public final GetCaltaviaCombinedTagValuesUseCase getCaltaviaCombinedTagValuesUseCase;
  
  public final GetCaltaviaCombinedTagValuesDemoUseCase getCaltaviaCombinedTagValuesDemoUseCase;
  
  /**
   * Written by the loader and the publishers; observers read it through loadingData, which passes
   * on only changes, so true followed by true notifies once.
   */
  public MutableLiveData<Boolean> loading;
  
  public LiveData<Boolean> loadingData;
  
  public MutableLiveData<Pair<String, String>> tagValues;
  
  /**
   * Same object as tagValues, exposed read-only; every pair set is delivered, even one equal to
   * the last.
   */
  public LiveData<Pair<String, String>> tagValuesData;

  /** The last load started, repeated by onReset after a token refresh. */
  public BkwRequestModel lastRequest;
  
  /**
   * Read from the preference storage under the LdapUserId key on first access; slid does the same
   * with the Slid key.
   */
  public final Lazy<String> ldapUserId;
  
  public final Lazy<String> slid;
  
  public CaltaviaViewModel(
      Application application,
      Preferences ksPrefs,
      Moshi moshi,
      AuthStateManager authStateManager,
      GetCaltaviaCombinedTagValuesUseCase getCaltaviaCombinedTagValuesUseCase,
      GetCaltaviaCombinedTagValuesDemoUseCase getCaltaviaCombinedTagValuesDemoUseCase) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(ksPrefs, "ksPrefs");
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Intrinsics.checkNotNullParameter(authStateManager, "authStateManager");
    Intrinsics.checkNotNullParameter(getCaltaviaCombinedTagValuesUseCase, "getCaltaviaCombinedTagValuesUseCase");
    Intrinsics.checkNotNullParameter(getCaltaviaCombinedTagValuesDemoUseCase, "getCaltaviaCombinedTagValuesDemoUseCase");
    
    this.moshi = moshi;
    this.authStateManager = authStateManager;
    this.getCaltaviaCombinedTagValuesUseCase = getCaltaviaCombinedTagValuesUseCase;
    this.getCaltaviaCombinedTagValuesDemoUseCase = getCaltaviaCombinedTagValuesDemoUseCase;
    this.ldapUserId = LazyKt.lazy(new PrefStringSupplier(0, ksPrefs));
    this.slid = LazyKt.lazy(new PrefStringSupplier(1, ksPrefs));
    
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    LiveData<Boolean> distinctLoading = Transformations.distinctUntilChanged(loading);
    
    this.loading = loading;
    this.loadingData = distinctLoading;
    
    final MutableLiveData<Pair<String, String>> tagValues = new MutableLiveData<>();
    LiveData<Pair<String, String>> tagValuesData = tagValues;
    
    this.tagValues = tagValues;
    this.tagValuesData = tagValuesData;
    
    // Starting at true makes the fragment show its progress view until the first result clears it.
    loading.setValue(true);
  }

  @Override
  public void onReset() {
    if (lastRequest != null) {
      // The demo flag is rebuilt from the stored request type, so a replay keeps both the source
      // and the date; before any load, lastRequest is null and nothing happens.
      new TagValuesLoader(this, lastRequest.getDate()).invoke(lastRequest.getRequestType() == LoadType.LOAD_CALTAVIA_TAG_VALUES_DEMO);
    }
  }

  /** Ends a load: a list of solar logs is the live result, one item the demo one. */
  public void onValuesLoaded(Object result) {
    Pair<?, ?> values = (Pair<?, ?>) result;
    // Only the type of the second element picks the publisher; any non-list value goes to the demo
    // publisher, which casts it to a single solar log item.
    if (values.getSecond() instanceof java.util.List) {
      new TagValuesPublisher(this, values).invoke();
    } else {
      new DemoTagValuesPublisher(this, values).invoke();
    }
  }
}
