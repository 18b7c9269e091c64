/*
 * Loads a month's energy balance and solar log data for one date, from either the account-backed
 * use case or a demo use case using the fixed demo id. Each load method first records lastRequest,
 * sets loading, cancels the running loadJob and starts a replacement through launchPeriodic with a
 * five-minute interval. Failures clear loading and call postFailure, and successes go to
 * runWithDelay wrapped in an action given this view model. onReset replays the recorded request,
 * so resets have no effect until a load has run.
 */
package app.energy.tabs.month

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.fetch.dated.GetFenbezoCombinedMonatValuesDemoUseCase
import app.domain.selfconsumption.monthly.GetFenbezoCombinedMonatValuesUseCase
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

class FenbezoMonatViewModel(
    application: Application,
    ksPrefs: app.prefs.Preferences,
    @JvmField val moshi: Moshi,
    private val authStateManager: AuthStateManager,
    private val getFenbezoCombinedMonatValuesUseCase: GetFenbezoCombinedMonatValuesUseCase,
    private val getFenbezoCombinedMonatValuesDemoUseCase: GetFenbezoCombinedMonatValuesDemoUseCase
) : DatePickerViewModel(application) {

    /**
     * Read lazily when the live load first builds its params; a null stored value makes the cast
     * to String throw.
     */
    private val ldapUserId = lazy { ksPrefs.store.getValue("LdapUserId", String::class) as String }
    private val slid = lazy { ksPrefs.store.getValue("Slid", String::class) as String }

    @JvmField val loading = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged drops repeats, so setting true while loading is already true notifies
     * no observer.
     */
    val loadingState: LiveData<Boolean> = loading.distinctUntilChanged()
    @JvmField val monatValues = MutableLiveData<Pair<String, String>>()
    val monatValuesData: LiveData<Pair<String, String>> = monatValues

    private var lastRequest: BkwRequestModel? = null

    init {
        loading.value = true
    }

    /**
     * With no recorded request, or with another request type, a reset does nothing.
     */
    override fun onReset() {
        lastRequest?.let {
            when (it.requestType) {
                LoadType.LOAD_EIGEN_MONAT_VALUES -> loadFenbezoMonatValues(it.date)
                LoadType.LOAD_EIGEN_MONAT_VALUES_DEMO -> loadFenbezoMonatValuesDemo(it.date)
                else -> Unit
            }
        }
    }

    fun loadFenbezoMonatValues(date: String) {
        lastRequest = BkwRequestModel(date, LoadType.LOAD_EIGEN_MONAT_VALUES)
        loading.value = true

        // Cancelling first means a job for a previous date or mode stops before the replacement is
        // stored in loadJob.
        loadJob?.cancel()

        loadJob = viewModelScope.launchPeriodic(5, TimeUnit.MINUTES) {
            val authState = authStateManager.current
            // A null token stops here with no request or error message, setting loading false.
            if (authState.accessToken == null) loading.value = false
            val accessToken = authState.accessToken ?: return@launchPeriodic

            // Set again on each run of the job: if an earlier run failed and set loading to false,
            // the next run turns it back to true, and distinctUntilChanged lets that change
            // through.
            loading.value = true

            val params = GetFenbezoCombinedMonatValuesUseCase.Params(
                accessToken.toAuthorization(),
                ldapUserId.value,
                slid.value,
                date
            )

            // fold takes the failure branch first and the success branch second; only the failure
            // branch clears loading here.
            getFenbezoCombinedMonatValuesUseCase.run(params).fold({
                loading.value = false
                postFailure(it)
            }, ::handleLoadSuccess)
        }
    }

    /**
     * The live result carries a list of solar log items and goes to PostEnergyBalanceAction, while
     * the demo result carries one item and goes to PostSolarLogAction.
     */
    private fun handleLoadSuccess(
        result: Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>>
    ) = runWithDelay(PostEnergyBalanceAction(this, result))

    fun loadFenbezoMonatValuesDemo(date: String) {
        lastRequest = BkwRequestModel(date, LoadType.LOAD_EIGEN_MONAT_VALUES_DEMO)
        loading.value = true

        loadJob?.cancel()

        // No token or stored ids are needed here, so the demo job has no early return and never
        // reaches the authorization path.
        loadJob = viewModelScope.launchPeriodic(5, TimeUnit.MINUTES) {
            val params = GetFenbezoCombinedMonatValuesDemoUseCase.Params(
                BuildConstants.DEMO_SLID.toString(),
                date
            )

            getFenbezoCombinedMonatValuesDemoUseCase.run(params).fold({
                loading.value = false
                postFailure(it)
            }, ::handleDemoLoadSuccess)

        }
    }

    private fun handleDemoLoadSuccess(result: Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>) =
        runWithDelay(PostSolarLogAction(this, result))
}
