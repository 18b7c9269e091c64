/*
 * Loads the combined Warme values, either live through the access token and the stored ids or as
 * demo data through the build-time slid, and posts loading state and a pair of JSON strings
 * through LiveData. Both load methods return the Job started by viewModelScope.launch. Unlike the
 * Strom screen, lastLoadType is written inside the coroutine. It is set when the token is missing
 * or after the result has been handled, and onReset uses it to repeat the last path.
 */
package app.live.warme.scene

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.sync.byslid.GetLiveWarmeCombinedValuesDemoUseCase
import app.live.warme.GetLiveWarmeCombinedValuesUseCase
import app.prefs.Preferences
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import app.util.toAuthorization
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch

internal class LiveWarmeViewModel(
    application: Application,
    ksPrefs: Preferences,
    private val moshi: Moshi,
    private val authStateManager: AuthStateManager,
    private val getLiveWarmeCombinedValuesDemoUseCase: GetLiveWarmeCombinedValuesDemoUseCase,
    private val getLiveWarmeCombinedValuesUseCase: GetLiveWarmeCombinedValuesUseCase
) : DatePickerViewModel(application) {

    /**
     * Null until a load coroutine records its type, so onReset does nothing before that.
     */
    private var lastLoadType: LoadType? = null

    /**
     * Read from preferences on first access and then cached for the ViewModel's lifetime.
     */
    private val ldapUserId by lazy(PrefStringProvider(0, ksPrefs))
    private val slid by lazy(PrefStringProvider(1, ksPrefs))

    private val loading = MutableLiveData<Boolean>()
    /**
     * Emits only on changes, so repeated equal values are dropped.
     */
    @JvmField
    val isLoading = loading.distinctUntilChanged()

    private val values = MutableLiveData<Pair<String, String?>>()
    @JvmField
    val valuesLiveData: LiveData<Pair<String, String?>> = values

    init {
        // Starts true so the screen shows loading before the first request.
        loading.value = true
    }

    override fun onReset() {
        // Re-runs the recorded path; null or any other type returns without loading.
        when (lastLoadType) {
            LoadType.LOAD_WARME_VALUES -> loadWarmeValues()
            LoadType.LOAD_WARME_VALUES_DEMO -> loadWarmeValuesDemo()
            else -> return
        }
    }

    fun loadWarmeValues() = viewModelScope.launch {
        // With no token, loading turns false and no failure is posted.
        if (authStateManager.current.accessToken == null) loading.value = false
        val accessToken = authStateManager
            .current
            .accessToken
            ?: return@launch Unit.also { lastLoadType = LoadType.LOAD_WARME_VALUES }

        loading.value = true

        getLiveWarmeCombinedValuesUseCase(GetLiveWarmeCombinedValuesUseCase.Params(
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
                // Only the first element of the live result's first part is serialized.
                values.value = Pair<String, String?>(
                    pair.first.first().toJson(moshi), pair.second.toJson(moshi)
                )
            }
        )

        // Recorded only after fold returns, so an onReset during the request still sees the
        // earlier type.
        lastLoadType = LoadType.LOAD_WARME_VALUES
    }

    fun loadWarmeValuesDemo() = viewModelScope.launch {
        loading.value = true

        // No token is needed here; the demo slid from build constants is passed as a string.
        getLiveWarmeCombinedValuesDemoUseCase(GetLiveWarmeCombinedValuesDemoUseCase.Params(BuildConstants.DEMO_SLID.toString())).fold(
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

        lastLoadType = LoadType.LOAD_WARME_VALUES_DEMO
    }

}
