package app.energy.tabs.day

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.sync.dated.SyncDatedDemos
import app.domain.selfconsumption.tag.UpdateUseCase
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import g.h.a.g0
import java.util.concurrent.TimeUnit
import l.x.v

class FenbezoTagViewModel(
    application: Application,
    ksPrefs: g.d.a.b,
    private val moshi: g0,
    private val authStateManager: AuthStateManager,
    private val getFenbezoCombinedTagValuesUseCase: UpdateUseCase,
    private val getFenbezoCombinedTagValuesDemoUseCase: SyncDatedDemos
) : DatePickerViewModel(application) {

    /**
     * Read from preferences on first live load and then cached for this instance; a missing value
     * fails the String cast at that point.
     */
    private val ldapUserId = lazy { ksPrefs.a.a("LdapUserId", String::class) as String }
    private val slid = lazy { ksPrefs.a.a("Slid", String::class) as String }

    private val loading = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged stops the repeated true from init and each load from notifying
     * observers again.
     */
    val loadingState: LiveData<Boolean> = loading.distinctUntilChanged()
    private val errorMessage = MutableLiveData<Pair<String, String>>()
    val errorMessageState: LiveData<Pair<String, String>> = errorMessage

    private var lastRequest: BkwRequestModel? = null

    init {
        // Observers see loading before any request has started.
        loading.value = true
    }

    /**
     * Repeats the last recorded load with its date; other request types, or no load yet, do
     * nothing.
     */
    override fun onReset() {
        lastRequest?.let {
            when (it.requestType) {
                LoadType.LOAD_EIGEN_TAG_VALUES -> loadFenbezoTagValues(it.date)
                LoadType.LOAD_EIGEN_TAG_VALUES_DEMO -> loadFenbezoTagValuesDemo(it.date)
                else -> Unit
            }
        }
    }

    fun loadFenbezoTagValues(date: String) {
        lastRequest = BkwRequestModel(date, LoadType.LOAD_EIGEN_TAG_VALUES)
        loading.value = true

        // Cancels any running load, so only one runs at a time and an earlier date's load does not
        // finish after this one.
        job?.cancel()

        job = v.B3(viewModelScope, 5, TimeUnit.MINUTES) {
            val authState = authStateManager.getAuthState()
            // Without a token the load ends with no request and no error, and loading stays true.
            val accessToken = authState.accessToken ?: return@B3

            val params = UpdateUseCase.UpdateParams(
                accessToken = v.B(accessToken),
                ldapId = ldapUserId.value,
                slid = slid.value,
                date = date
            )

            // Only failure clears loading here; success passes the balance and the list of solar
            // logs to DayListDataAction.
            getFenbezoCombinedTagValuesUseCase.run(params).fold({
                loading.value = false
                loadFailed(it)
            }, ::handleLoadSuccess)
        }
    }

    private fun handleLoadSuccess(result: Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>>) {
        v.z5(DayListDataAction(this, result))
    }

    fun loadFenbezoTagValuesDemo(date: String) {
        loading.value = true

        job?.cancel()

        job = v.B3(viewModelScope, 5, TimeUnit.MINUTES) {
            // Demo loads use no token or stored ids, only the fixed test slid and the date.
            val params = SyncDatedDemos.Params(
                demoSlid = BuildConstants.TEST_SLID_NUMERIC.toString(),
                date = date
            )

            getFenbezoCombinedTagValuesDemoUseCase.run(params).fold({
                loading.value = false
                loadFailed(it)
            }, ::handleDemoLoadSuccess)
        }

        // Recorded so onReset repeats the demo load rather than a live one.
        lastRequest = BkwRequestModel(date, LoadType.LOAD_EIGEN_TAG_VALUES_DEMO)
    }

    private fun handleDemoLoadSuccess(result: Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>) =
        v.z5(DayDataAction(this, result))
}
