package app.energy.tabs.month

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.fetch.dated.FetchDatedDemos
import app.domain.selfconsumption.monthly.UnregisterUseCase
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import g.h.a.g0
import java.util.concurrent.TimeUnit
import l.x.v

class FenbezoMonatViewModel(
    application: Application,
    ksPrefs: g.d.a.b,
    private val moshi: g0,
    private val authStateManager: AuthStateManager,
    private val getFenbezoCombinedMonatValuesUseCase: UnregisterUseCase,
    private val getFenbezoCombinedMonatValuesDemoUseCase: FetchDatedDemos
) : DatePickerViewModel(application) {

    /**
     * Resolved from preferences on the first live load and kept; a missing value fails the String
     * cast then, and later preference changes are not seen.
     */
    private val ldapUserId = lazy { ksPrefs.a.a("LdapUserId", String::class) as String }
    private val slid = lazy { ksPrefs.a.a("Slid", String::class) as String }

    private val loading = MutableLiveData<Boolean>()
    /**
     * Repeated true values, such as those from init and the load calls, reach observers once
     * thanks to distinctUntilChanged.
     */
    val loadingState: LiveData<Boolean> = loading.distinctUntilChanged()
    private val errorMessage = MutableLiveData<Pair<String, String>>()
    val errorMessageState: LiveData<Pair<String, String>> = errorMessage

    private var lastRequest: BkwRequestModel? = null

    init {
        loading.value = true
    }

    /**
     * Re-runs the last monthly load, live or demo, for the same date; nothing happens before the
     * first load.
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

        // Any running load is cancelled first, so an older month's load cannot run alongside or
        // finish after this one.
        job?.cancel()

        job = v.B3(viewModelScope, 5, TimeUnit.MINUTES) {
            val authState = authStateManager.getAuthState()
            // A null token stops here with no request or error message, leaving loading true.
            val accessToken = authState.accessToken ?: return@B3

            // Already true from the start of the call, so distinctUntilChanged keeps this from
            // notifying again.
            loading.value = true

            val params = UnregisterUseCase.UnregisterParams(
                accessToken = v.B(accessToken),
                ldapId = ldapUserId.value,
                slid = slid.value,
                date = date
            )

            // Loading is cleared here only on failure; a success goes to PostEnergyBalanceAction.
            getFenbezoCombinedMonatValuesUseCase.run(params).fold({
                loading.value = false
                loadFailed(it)
            }, ::handleLoadSuccess)
        }
    }

    private fun handleLoadSuccess(
        result: Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>>
    ) = v.z5(PostEnergyBalanceAction(this, result))

    fun loadFenbezoMonatValuesDemo(date: String) {
        lastRequest = BkwRequestModel(date, LoadType.LOAD_EIGEN_MONAT_VALUES_DEMO)
        loading.value = true

        job?.cancel()

        job = v.B3(viewModelScope, 5, TimeUnit.MINUTES) {
            // The demo needs no token or stored ids, only the fixed test slid.
            val params = FetchDatedDemos.Params(
                demoSlid = BuildConstants.TEST_SLID_NUMERIC.toString(),
                date = date
            )

            getFenbezoCombinedMonatValuesDemoUseCase.run(params).fold({
                loading.value = false
                loadFailed(it)
            }, ::handleDemoLoadSuccess)

        }
    }

    /**
     * Unlike the live path, the demo result has a single solar log item, not a list.
     */
    private fun handleDemoLoadSuccess(result: Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>) =
        v.z5(PostSolarLogAction(this, result))
}
