package app.caltavia.monat.load;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import g.h.a.g0;

import kotlin.Lazy;
import kotlin.Pair;

import l.p.r_2;
import l.x.v;

import app.caltavia.monat.LeaveRequestUseCase;
import app.base.DatePickerViewModel;
import app.demo.caltavia.month.RecordDemoSessionUseCase;
import app.security.AuthStateManager;

/**
 * Holds the loading flag and the chart JSON for the month self-sufficiency screen.
 */
public final class SelfSufficiencyViewModel extends DatePickerViewModel {
    public final Lazy<String> ldapUserId;

    public final Lazy<String> slid;
    public final g0 moshi;
    public final AuthStateManager authStateManager;
    public final LeaveRequestUseCase caltaviaMonatValuesUseCase;
    public final RecordDemoSessionUseCase caltaviaMonatValuesDemoUseCase;

    public SelfSufficiencyViewModel(Application application, final g.d.a.b ksPrefs, g0 moshi, AuthStateManager authStateManager, LeaveRequestUseCase getCaltaviaCombinedMonatValuesUseCase, RecordDemoSessionUseCase getCaltaviaCombinedMonatValuesDemoUseCase) {
    	super(application);
        this.moshi = moshi;
        this.authStateManager = authStateManager;
        this.caltaviaMonatValuesUseCase = getCaltaviaCombinedMonatValuesUseCase;
        this.caltaviaMonatValuesDemoUseCase = getCaltaviaCombinedMonatValuesDemoUseCase;
		// Index 0 reads the LDAP user id and index 1 reads the slid, as PrefStringReader's invoke
		// shows.
		ldapUserId = v.D3(new PrefStringReader(0, ksPrefs));
		slid = v.D3(new PrefStringReader(1, ksPrefs));

        // isLoading passes on only changed values, so setting loadingState to the same value twice
        // does not toggle the loading UI again.
        LiveData data = Transformations.distinctUntilChanged(loadingState = new r_2<>());
		isLoading = data;
		// chartValuesLiveData is the same object as chartValues, exposed under the read-only
		// LiveData type.
		chartValuesLiveData = chartValues = new r_2<>();
        loadingState.j(true);
    }

	public r_2<Boolean> loadingState;
	public LiveData<Boolean> isLoading;
	/**
	 * First is the energy balance JSON and second is the solar logs JSON, as ChartUpdateFromList
	 * and ChartUpdateFromItem build them.
	 */
	public r_2<Pair<String, String>> chartValues;
	public LiveData<Pair<String, String>> chartValuesLiveData;
}
