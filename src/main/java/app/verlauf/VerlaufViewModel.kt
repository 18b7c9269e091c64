/*
 * Loads combined history values for one date and republishes them every 5 minutes, from either the
 * live use case (access token, user id and slid) or the demo use case (fixed demo slid). Each load
 * call records its request, cancels any running periodic job and starts a new one, so only one
 * loop posts at a time. Results are flattened into a string on messages, failures go to
 * postFailure, and loading brackets each run. onReset replays the last recorded request.
 */
package app.verlauf

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.save.dated.GetVerlaufCombinedValuesDemoUseCase
import app.domain.verlauf.combined.GetVerlaufCombinedValuesUseCase
import app.prefs.Preferences
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import app.util.launchPeriodic
import app.util.toAuthorization
import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit

class VerlaufViewModel(
    application: Application,
    ksPrefs: Preferences,
    private val moshi: Moshi,
    private val authStateManager: AuthStateManager,
    private val getVerlaufCombinedValuesDemoUseCase: GetVerlaufCombinedValuesDemoUseCase,
    private val getVerlaufCombinedValuesUseCase: GetVerlaufCombinedValuesUseCase,
) : DatePickerViewModel(application) {

    /**
     * Last load's date and mode, kept so onReset can repeat it; null until a load method runs.
     */
    private var request: BkwRequestModel? = null

    /**
     * Read lazily on the first live run and cached for the ViewModel's lifetime, so later
     * preference changes are not seen.
     */
    private val userId: String by lazy { ksPrefs.store.getValue("LdapUserId", String::class) }
    private val slid: String by lazy { ksPrefs.store.getValue("Slid", String::class) }

    private val loading = MutableLiveData<Boolean>()

    @Suppress("UNUSED")
    val isLoading: LiveData<Boolean> = loading.distinctUntilChanged()

    private val message = MutableLiveData<String>()

    @Suppress("UNUSED")
    val messages: LiveData<String>
        get() = message

    init {
        // Observers see loading from construction until the first run finishes.
        loading.postValue(true)
    }

    private fun pushValues(responseModel: CombinedVerlaufModel) {
        message.postValue(serializeVerlauf(responseModel))
    }

    /**
     * Produces key:value pairs joined by commas, with unquoted keys, the day in quotes and no
     * enclosing braces. For day D the output starts day:"D",batteryChargeLevel: followed by that
     * model's Moshi JSON, and ends with overallConsumption's JSON and no trailing comma.
     */
    private fun serializeVerlauf(responseModel: CombinedVerlaufModel) = StringBuilder("day").run {
        append(":")
        append(StringBuilder("\"").append(responseModel.batteryChargeLevel.day).append("\"").toString()).append(",")
    }.run {
        append("batteryChargeLevel").append(":")
        append(responseModel.batteryChargeLevel.toJson(moshi)).append(",")
    }.run {
        append("chargingStationConsumption").append(":")
        append(responseModel.chargingStationConsumption.toJson(moshi)).append(",")
    }.run {
        append("heatpumpConsumption").append(":")
        append(responseModel.heatpumpConsumption.toJson(moshi)).append(",")
    }.run {
        append("householdConsumption").append(":")
        append(responseModel.householdConsumption.toJson(moshi)).append(",")
    }.run {
        append("solarProduction").append(":")
        append(responseModel.solarProduction.toJson(moshi)).append(",")
    }.run {
        append("overallConsumption").append(":")
        append(responseModel.overallConsumption.toJson(moshi))
    }.toString()

    fun loadVerlaufValues(date: String) {
        request = BkwRequestModel(date = date, requestType = LoadType.LOAD_VERLAUF_VALUES)
        loading.postValue(true)
        // Stops the previous loop so an old date or mode cannot keep posting after a switch.
        loadJob?.cancel()
        loadJob = viewModelScope.launchPeriodic(5L, TimeUnit.MINUTES) {
            // Without a token this run ends before posting anything but loading false, which ends
            // the true set above.
            if (authStateManager.current.accessToken == null) loading.postValue(false)
            // The token is checked on every tick, so a later tick can still load once a token
            // exists.
            val accessToken = authStateManager.current.accessToken ?: return@launchPeriodic
            loading.postValue(true)
            val params = GetVerlaufCombinedValuesUseCase.Params(
                accessToken.toAuthorization(),
                userId,
                slid,
                date,
            )
            // Both branches clear loading before posting, so observers never see a result or
            // failure while loading is still true.
            getVerlaufCombinedValuesUseCase.run(params).fold({ failure ->
                loading.postValue(false)
                postFailure(failure)
            }) { result ->
                loading.postValue(false)
                pushValues(responseModel = result)
            }
        }
    }

    fun loadVerlaufValuesDemo(date: String) {
        request = BkwRequestModel(date = date, requestType = LoadType.LOAD_VERLAUF_VALUES_DEMO)
        loading.postValue(true)
        loadJob?.cancel()
        loadJob = viewModelScope.launchPeriodic(5L, TimeUnit.MINUTES) {
            // The demo path needs no token or user id and always uses the built-in demo slid.
            getVerlaufCombinedValuesDemoUseCase.run(GetVerlaufCombinedValuesDemoUseCase.Params(BuildConstants.DEMO_SLID.toString(), date)).fold({ failure ->
                loading.postValue(false)
                postFailure(failure)
            }) { result ->
                loading.postValue(false)
                pushValues(responseModel = result)
            }
        }
    }

    override fun onReset() {
        // Nothing has been loaded yet, so there is nothing to replay.
        val localRequest = request ?: return
        when (localRequest.requestType) {
            LoadType.LOAD_VERLAUF_VALUES -> loadVerlaufValues(date = localRequest.date)
            LoadType.LOAD_VERLAUF_VALUES_DEMO -> loadVerlaufValuesDemo(date = localRequest.date)
            else -> Unit
        }
    }
}
