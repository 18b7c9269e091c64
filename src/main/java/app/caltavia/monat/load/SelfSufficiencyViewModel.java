/*
 * Holds the month chart's load state for its fragment. Load actions write loadingState and
 * chartValues, and the fragment reads them through isLoading and chartValuesLiveData. loadJob and
 * lastRequest track the running load and the latest one requested. The stored user id and slid are
 * read lazily from preferences, and onReset replays the last request on the same demo or regular
 * path.
 */
package app.caltavia.monat.load;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;
import com.squareup.moshi.Moshi;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.LazyKt;

import app.caltavia.monat.GetCaltaviaCombinedMonatValuesUseCase;
import app.base.DatePickerViewModel;
import app.base.LoadType;
import app.prefs.Preferences;
import app.demo.caltavia.month.GetCaltaviaCombinedMonatValuesDemoUseCase;
import app.security.AuthStateManager;

public final class SelfSufficiencyViewModel extends DatePickerViewModel {
    public final Lazy<String> ldapUserId;

    public final Lazy<String> slid;
    public final Moshi moshi;
    public final AuthStateManager authStateManager;
    public final GetCaltaviaCombinedMonatValuesUseCase caltaviaMonatValuesUseCase;
    public final GetCaltaviaCombinedMonatValuesDemoUseCase caltaviaMonatValuesDemoUseCase;

    public SelfSufficiencyViewModel(Application application, final Preferences ksPrefs, Moshi moshi, AuthStateManager authStateManager, GetCaltaviaCombinedMonatValuesUseCase getCaltaviaCombinedMonatValuesUseCase, GetCaltaviaCombinedMonatValuesDemoUseCase getCaltaviaCombinedMonatValuesDemoUseCase) {
    	super(application);
        this.moshi = moshi;
        this.authStateManager = authStateManager;
        this.caltaviaMonatValuesUseCase = getCaltaviaCombinedMonatValuesUseCase;
        this.caltaviaMonatValuesDemoUseCase = getCaltaviaCombinedMonatValuesDemoUseCase;
		// Each Lazy reads its preference once, at the first getValue, and keeps that value
		// afterwards.
		ldapUserId = LazyKt.lazy(new PrefStringReader(0, ksPrefs));
		slid = LazyKt.lazy(new PrefStringReader(1, ksPrefs));

        // isLoading is a distinctUntilChanged view of loadingState, so setting the same value
        // twice reaches observers once.
        LiveData data = Transformations.distinctUntilChanged(loadingState = new MutableLiveData<>());
		isLoading = data;
		chartValuesLiveData = chartValues = new MutableLiveData<>();
        // Starts as true, so the first observer of isLoading shows progress before any load has
        // run.
        loadingState.setValue(true);
    }

    @Override
    public void onReset() {
        // Before any load, lastRequest is null and a reset does nothing; otherwise the demo load
        // type maps back to true and any other type to false.
        if (lastRequest != null) {
            new MonthLoadAction(this, lastRequest.getDate()).invoke(lastRequest.getRequestType() == LoadType.LOAD_CALTAVIA_MONAT_VALUES_DEMO);
        }
    }

	public MutableLiveData<Boolean> loadingState;
	/** The last load started, repeated by onReset after a token refresh. */
	public BkwRequestModel lastRequest;
	public LiveData<Boolean> isLoading;
	public MutableLiveData<Pair<String, String>> chartValues;
	/**
	 * The same object as chartValues, exposed to the fragment under the read-only LiveData type.
	 */
	public LiveData<Pair<String, String>> chartValuesLiveData;
}
