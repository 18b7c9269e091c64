/*
 * Holds the load state of the year page for CaltaviaJahrFragment. JahrValuesLoader writes
 * lastRequest, isLoading and loadJob and launches the load. onValuesLoaded turns a result pair
 * into the two JSON strings the page script uses, serialized with Moshi. onReset repeats the
 * stored request, and the two preference strings are read lazily.
 */
package app.caltavia.jahr;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.DatePickerViewModel;
import app.base.LoadType;
import app.caltavia.PrefStringSupplier;
import app.demo.caltavia.year.GetCaltaviaCombinedJahrValuesDemoUseCase;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;
import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Year page of the self-sufficiency tab: the loading flag and the JSON pair for the web view.
 */
public final class CaltaviaViewModel extends DatePickerViewModel {

  public final Moshi moshi;

  public final AuthStateManager authStateManager;

  public final GetCaltaviaCombinedJahrValuesUseCase getCaltaviaCombinedJahrValuesUseCase;

  public final GetCaltaviaCombinedJahrValuesDemoUseCase getCaltaviaCombinedJahrValuesDemoUseCase;

  /**
   * Starts true, so the fragment shows progress before the first result arrives.
   */
  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);

  /**
   * Drops repeated equal values, so observers see only changes between loading and not loading.
   */
  public final LiveData<Boolean> loadingData = Transformations.distinctUntilChanged(isLoading);

  public final MutableLiveData<Pair<String, String>> jahrValues = new MutableLiveData<>();

  /**
   * The read-only view of jahrValues that the fragment observes.
   */
  public final LiveData<Pair<String, String>> jahrValuesData = jahrValues;

  /** The last load started, repeated by onReset after a token refresh. */
  public BkwRequestModel lastRequest;

  /**
   * Both ldapUserId and slid are read from ksPrefs once, on first access; later preference changes
   * are not seen by this instance.
   */
  public final Lazy<String> ldapUserId;

  public final Lazy<String> slid;

  public CaltaviaViewModel(
      Application application,
      Preferences ksPrefs,
      Moshi moshi,
      AuthStateManager authStateManager,
      GetCaltaviaCombinedJahrValuesUseCase getCaltaviaCombinedJahrValuesUseCase,
      GetCaltaviaCombinedJahrValuesDemoUseCase getCaltaviaCombinedJahrValuesDemoUseCase) {
    super(application);
    this.moshi = moshi;
    this.authStateManager = authStateManager;
    this.getCaltaviaCombinedJahrValuesUseCase = getCaltaviaCombinedJahrValuesUseCase;
    this.getCaltaviaCombinedJahrValuesDemoUseCase = getCaltaviaCombinedJahrValuesDemoUseCase;
    this.ldapUserId = LazyKt.lazy(new PrefStringSupplier(0, ksPrefs));
    this.slid = LazyKt.lazy(new PrefStringSupplier(1, ksPrefs));
  }

  @Override
  public void onReset() {
    if (lastRequest != null) {
      // The demo flag is recovered from the stored request type, so the reset repeats the same
      // mode and date and also replaces any running loadJob.
      new JahrValuesLoader(this, lastRequest.getDate()).invoke(lastRequest.getRequestType() == LoadType.LOAD_CALTAVIA_JAHR_VALUES_DEMO);
    }
  }

  /** Ends a load: a list of solar logs is the live result (first one shown), one item the demo one. */
  public void onValuesLoaded(Object result) {
    Pair<?, ?> values = (Pair<?, ?>) result;
    // Loading is turned off before the values are published, so the web view is already showing
    // when the page script runs.
    isLoading.setValue(false);
    // CollectionsKt.first throws NoSuchElementException on an empty list.
    Object solarLog = values.getSecond() instanceof List ? CollectionsKt.first((List<?>) values.getSecond()) : values.getSecond();
    jahrValues.setValue(new Pair<>(((EnergyBalanceValuesResponse) values.getFirst()).toJson(moshi), ((SolarLogsResponseItem) solarLog).toJson(moshi)));
  }
}
