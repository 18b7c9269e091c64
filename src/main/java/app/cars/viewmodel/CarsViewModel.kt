/*
 * Holds cars values for observers as a pair of JSON strings, block first and actual second, plus a
 * loading flag. loadCombinedCarsValues and loadCombinedCarsValuesDemo each cancel the current
 * loadJob and start a launchPeriodic job on viewModelScope with a 5-minute period. That job runs
 * the real or demo use case and folds its result into either postFailure or pushCarsValues,
 * setting loading around the call. requestType records which load ran last, so onReset can start
 * the same one again.
 */
package app.cars.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.cars.combined.GetCarsCombinedValuesUseCase
import app.demo.cars.GetCarsValuesDemoUseCase
import app.prefs.Preferences
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import app.util.launchPeriodic
import app.util.toAuthorization
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit

class CarsViewModel(
    application: Application,
    ksPrefs: Preferences,
    private val authStateManager: AuthStateManager,
    private val moshi: Moshi,
    private val getCarsCombinedValuesDemoUseCase: GetCarsValuesDemoUseCase,
    private val getCarsCombinedValuesUseCase: GetCarsCombinedValuesUseCase,
) : DatePickerViewModel(application) {

    /**
     * Only the type is kept, because neither load takes arguments.
     */
    private var requestType: LoadType? = null

    /**
     * Read lazily, so the preference lookup happens on first use inside a run that has a token,
     * not when the view model is built. The value is then kept for later runs.
     */
    private val userId: String by lazy { ksPrefs.store.getValue("LdapUserId", String::class) }
    private val slid: String by lazy { ksPrefs.store.getValue("Slid", String::class) }

    private val loading = MutableLiveData<Boolean>()

    /**
     * distinctUntilChanged holds back repeated equal values, so posting true while loading is
     * already true notifies no observer.
     */
    @Suppress("UNUSED")
    val isLoading: LiveData<Boolean> = loading.distinctUntilChanged()

    private val carsValues = MutableLiveData<Pair<String, String>>()

    @Suppress("UNUSED")
    val carsValuesLive: LiveData<Pair<String, String>>
        get() = carsValues

    init {
        // Starts as true, so observers see loading before either load has been called.
        loading.postValue(true)
    }

    private fun pushCarsValues(
        carsBlockValuesResponseModel: CarsBlockValuesResponseModel,
        carsActualValuesResponseModel: CarsActualValuesResponseModel,
    ) {
        // Each model is serialized with the injected Moshi before the pair is posted as one value.
        val blockJson = carsBlockValuesResponseModel.toJson(moshi)
        val actualJson = carsActualValuesResponseModel.toJson(moshi)
        // The block JSON is always first and the actual-values JSON second, for the real and demo
        // loads alike.
        carsValues.postValue(blockJson to actualJson)
    }

    /**
     * Unlike the demo load, loading turns true only inside a run that has a token.
     */
    fun loadCombinedCarsValues() {
        requestType = LoadType.LOAD_CARS_VALUES
        // Cancel the previous poll so switching between real and demo never leaves two jobs
        // posting.
        loadJob?.cancel()
        loadJob = viewModelScope.launchPeriodic(5L, TimeUnit.MINUTES) {
            // Without a token this run ends with loading false and carsValues untouched.
            if (authStateManager.current.accessToken == null) loading.postValue(false)
            val accessToken = authStateManager.current.accessToken ?: return@launchPeriodic
            loading.postValue(true)
            getCarsCombinedValuesUseCase.run(
                GetCarsCombinedValuesUseCase.Params(
                    accessToken.toAuthorization(),
                    userId,
                    slid,
                )
            ).fold({ failure ->
                loading.postValue(false)
                // On failure, loading returns to false and the failure goes to postFailure.
                // carsValues keeps its previous pair.
                postFailure(failure)
            }) { pair ->
                loading.postValue(false)
                pushCarsValues(
                    carsBlockValuesResponseModel = pair.first,
                    carsActualValuesResponseModel = pair.second,
                )
            }
        }
    }

    fun loadCombinedCarsValuesDemo() {
        requestType = LoadType.LOAD_CARS_VALUES_DEMO
        loading.postValue(true)
        loadJob?.cancel()
        loadJob = viewModelScope.launchPeriodic(5L, TimeUnit.MINUTES) {
            // The demo run reads no token, userId or slid, only BuildConstants.DEMO_SLID as text,
            // so it works without a stored token.
            getCarsCombinedValuesDemoUseCase.run(
                params = GetCarsValuesDemoUseCase.Params(BuildConstants.DEMO_SLID.toString())
            ).fold({ failure ->
                loading.postValue(false)
                postFailure(failure)
            }) { pair ->
                loading.postValue(false)
                pushCarsValues(
                    carsBlockValuesResponseModel = pair.first,
                    carsActualValuesResponseModel = pair.second,
                )
            }
        }
    }

    override fun onReset() {
        // Null means no load has run yet, so a reset does nothing.
        when (requestType) {
            // Calling the load again cancels the running job and replaces it with a new periodic
            // one.
            LoadType.LOAD_CARS_VALUES_DEMO -> loadCombinedCarsValuesDemo()
            LoadType.LOAD_CARS_VALUES -> loadCombinedCarsValues()
            else -> Unit
        }
    }
}
