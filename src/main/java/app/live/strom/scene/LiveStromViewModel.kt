/*
 * Loads the combined Strom values either live, using the current access token and two ids stored
 * in preferences, or in demo mode, using the build-time demo slid. Each load runs in
 * viewModelScope and folds the use case result. A failure goes to postFailure, and a success
 * becomes a pair of JSON strings posted to valuesLiveData. The loading flag brackets every
 * request. lastLoadType records which load path ran last, so that onReset can run the same path
 * again.
 */
package app.live.strom.scene

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.fetch.byslid.GetLiveStromCombinedValuesDemoUseCase
import app.live.strom.GetLiveStromCombinedValuesUseCase
import app.prefs.Preferences
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import app.util.toAuthorization
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch

internal class LiveStromViewModel(
    application: Application,
    ksPrefs: Preferences,
    private val moshi: Moshi,
    private val authStateManager: AuthStateManager,
    private val getLiveStromCombinedValuesDemoUseCase: GetLiveStromCombinedValuesDemoUseCase,
    private val getLiveStromCombinedValuesUseCase: GetLiveStromCombinedValuesUseCase
) : DatePickerViewModel(application) {

    /**
     * Stays null until a load method is called, so an onReset before any load does nothing.
     */
    private var lastLoadType: LoadType? = null

    /**
     * Each id is read from preferences storage on first access and then cached for the ViewModel's
     * lifetime, so a later change to the stored value is not picked up.
     */
    private val ldapUserId by lazy(PrefStringProvider(0, ksPrefs))
    private val slid by lazy(PrefStringProvider(1, ksPrefs))

    private val loading = MutableLiveData<Boolean>()
    /**
     * Re-emits only when the value changes, so setting true twice in a row reaches observers once.
     */
    @JvmField
    val isLoading = loading.distinctUntilChanged()

    /**
     * Holds the JSON of the result's first part and the nullable JSON of its second part.
     */
    private val values = MutableLiveData<Pair<String, String?>>()
    @JvmField
    val valuesLiveData: LiveData<Pair<String, String?>> = values

    init {
        // Starts true so observers see a loading state before any load has begun.
        loading.value = true
    }

    override fun onReset() {
        // Repeats whichever path ran last; any other value, including null, returns without
        // loading.
        when (lastLoadType) {
            LoadType.LOAD_STROM_VALUES -> loadStromValues()
            LoadType.LOAD_STROM_VALUES_DEMO -> loadStromValuesDemo()
            else -> return
        }
    }

    fun loadStromValues() {
        viewModelScope.launch {
            // Without an access token the load ends quietly: loading turns false and
            // no failure is posted.
            if (authStateManager.current.accessToken == null) loading.value = false
            val accessToken = authStateManager
                .current
                .accessToken
                ?: return@launch

            loading.value = true

            // The authorization header is built from the token, and the lazily read ids are passed
            // along with it; fold calls the first lambda on failure and the second on success.
            getLiveStromCombinedValuesUseCase(GetLiveStromCombinedValuesUseCase.Params(
                accessToken.toAuthorization(),
                ldapUserId,
                slid
            )).fold(
                {
                    loading.value = false
                    postFailure(it)
                },
                { pair ->
                    loading.value = false
                    // Only the first element of the live result's first part is serialized, while
                    // the demo path serializes its first part whole.
                    values.value = Pair<String, String?>(
                        pair.first.first().toJson(moshi),
                        pair.second.toJson(moshi)
                    )
                }
            )
        }

        // Set as soon as the coroutine is launched, before the request finishes, and even when the
        // token check ends the coroutine early.
        lastLoadType = LoadType.LOAD_STROM_VALUES
    }

    fun loadStromValuesDemo() {
        viewModelScope.launch {
            loading.value = true

            // The demo path needs no token and takes the slid from build constants rather than
            // from preferences.
            getLiveStromCombinedValuesDemoUseCase(GetLiveStromCombinedValuesDemoUseCase.Params(BuildConstants.DEMO_SLID.toString())).fold(
                {
                    loading.value = false
                    postFailure(it)
                },
                { pair ->
                    loading.value = false
                    values.value = Pair<String, String?>(
                        pair.first.toJson(moshi),
                        pair.second.toJson(moshi)
                    )
                }
            )
        }

        lastLoadType = LoadType.LOAD_STROM_VALUES_DEMO
    }

}
