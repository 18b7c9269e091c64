/*
 * Loads a day's energy balance and solar log data for one date, either from the account-backed use
 * case or from a demo use case keyed by the fixed demo id. Each load method records lastRequest,
 * sets loading, cancels the running loadJob and starts a new one through launchPeriodic with a
 * five-minute interval. Failures clear loading and go to postFailure, while results go to
 * runWithDelay wrapped in an action that receives this view model. onReset replays the recorded
 * request, so a reset does nothing before the first load.
 */
package app.energy.tabs.day

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.sync.dated.GetFenbezoCombinedTagValuesDemoUseCase
import app.domain.selfconsumption.tag.GetFenbezoCombinedTagValuesUseCase
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import app.util.launchPeriodic
import app.util.runWithDelay
import app.util.toAuthorization

class FenbezoTagViewModel(
    application: Application,
    ksPrefs: app.prefs.Preferences,
    @JvmField val moshi: Moshi,
    private val authStateManager: AuthStateManager,
    private val getFenbezoCombinedTagValuesUseCase: GetFenbezoCombinedTagValuesUseCase,
    private val getFenbezoCombinedTagValuesDemoUseCase: GetFenbezoCombinedTagValuesDemoUseCase
) : DatePickerViewModel(application) {

    /**
     * Both ids are read only when a live load first builds its params; if the stored value is
     * null, the cast to String throws.
     */
    private val ldapUserId = lazy { ksPrefs.store.getValue("LdapUserId", String::class) as String }
    private val slid = lazy { ksPrefs.store.getValue("Slid", String::class) as String }

    @JvmField val loading = MutableLiveData<Boolean>()
    /**
     * Observers see only changes: init sets true and the first load sets true again, which reaches
     * them as a single true.
     */
    @JvmField
    val loadingState: LiveData<Boolean> = loading.distinctUntilChanged()
    @JvmField val tagValues = MutableLiveData<Pair<String, String>>()
    val tagValuesData: LiveData<Pair<String, String>> = tagValues

    private var lastRequest: BkwRequestModel? = null

    init {
        loading.value = true
    }

    /**
     * A null lastRequest or a request type this class does not handle makes a reset do nothing.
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

        // Cancelling before assigning leaves a single load job, so a job for an earlier date or
        // mode is stopped when a new one starts.
        loadJob?.cancel()

        loadJob = viewModelScope.launchPeriodic(5, TimeUnit.MINUTES) {
            val authState = authStateManager.current
            // Without a token the load ends with no request and no error, and loading turns false.
            if (authState.accessToken == null) loading.value = false
            val accessToken = authState.accessToken ?: return@launchPeriodic

            val params = GetFenbezoCombinedTagValuesUseCase.Params(
                accessToken.toAuthorization(),
                ldapUserId.value,
                slid.value,
                date
            )

            getFenbezoCombinedTagValuesUseCase.run(params).fold({
                loading.value = false
                postFailure(it)
            }, ::handleLoadSuccess)
        }
    }

    /**
     * The live use case returns a list of solar log items, so it gets DayListDataAction, while the
     * demo path gets a single item and DayDataAction.
     */
    private fun handleLoadSuccess(result: Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>>) {
        runWithDelay(DayListDataAction(this, result))
    }

    fun loadFenbezoTagValuesDemo(date: String) {
        loading.value = true

        loadJob?.cancel()

        // The demo load needs no token or stored ids, so it has no early return and every run
        // calls the demo use case.
        loadJob = viewModelScope.launchPeriodic(5, TimeUnit.MINUTES) {
            val params = GetFenbezoCombinedTagValuesDemoUseCase.Params(
                BuildConstants.DEMO_SLID.toString(),
                date
            )

            getFenbezoCombinedTagValuesDemoUseCase.run(params).fold({
                loading.value = false
                postFailure(it)
            }, ::handleDemoLoadSuccess)
        }

        // Recorded after the job is launched, unlike the live load, but still before this method
        // returns, so a later onReset replays the demo date.
        lastRequest = BkwRequestModel(date, LoadType.LOAD_EIGEN_TAG_VALUES_DEMO)
    }

    private fun handleDemoLoadSuccess(result: Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>) =
        runWithDelay(DayDataAction(this, result))
}
