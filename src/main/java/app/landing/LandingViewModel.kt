/*
 * Holds the landing screen's state as LiveData fed by four coroutine fetches: user info, solar
 * logs, and a company theme from either a token-checked source or a demo source. Each fetch runs
 * in viewModelScope and folds its use case result. Failures go to postFailure, and successes are
 * posted to the matching LiveData.
 */
package app.landing

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.demo.load.GetDemoThemeUseCase
import app.prefs.Preferences
import app.security.AuthStateManager
import app.usecase.check.GetThemeUseCase
import app.usecase.user.GetSolarLogsUseCase
import app.usecase.user.UserInfoUseCase
import app.util.toAuthorization
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo
import app.core.CompanyType
import app.core.ApiException
import kotlinx.coroutines.launch

class LandingViewModel(
    application: Application,
    ksPrefs: Preferences,
    private val authStateManager: AuthStateManager,
    private val getUserInfoUseCase: UserInfoUseCase,
    private val getSolarLogsUseCase: GetSolarLogsUseCase,
    private val getThemeUseCase: GetThemeUseCase,
    private val getDemoThemeUseCase: GetDemoThemeUseCase,
) : DatePickerViewModel(application) {

    lateinit var solarLogItem: SolarLogsResponseItem

    /**
     * Read from preferences on first access and cached for the view model's lifetime, so later
     * changes to the stored value are not seen here.
     */
    val ldapUserId: String by lazy {
        ksPrefs.storage.getValue("LdapUserId", String::class)

    }

    val solarLogs = MutableLiveData<List<SolarLogsResponseItem>>()

    val userInfo = MutableLiveData<UserInfo>()
    var loading = MutableLiveData<Boolean>()
    /**
     * Observers are notified only when the value actually changes, so posting true twice in a row
     * triggers one emission.
     */
    var distinctLoading: LiveData<Boolean> = Transformations.distinctUntilChanged(loading)
    val demoTheme = MutableLiveData<CompanyType>()
    val theme = MutableLiveData<CompanyType>()

    private fun handleFailure(failure: ApiException) {
        postFailure(failure)
    }

    /**
     * Takes the token from the caller rather than from authStateManager, converting it to an
     * authorization value first.
     */
    fun getUserInfo(userInfoEndpoint: String, accessToken: String) = viewModelScope.launch {
        getUserInfoUseCase(UserInfoUseCase.Params(userInfoEndpoint, accessToken.toAuthorization())).fold(
            {
                handleFailure(it)
            },
            {
                // postValue works from any thread, but several posts before the main thread runs
                // deliver only the last value.
                userInfo.postValue(it as UserInfo)
            }
        )
    }

    fun fetchSolarLogs() = viewModelScope.launch {
        // With no current token the fetch ends silently: no failure is posted and solarLogs keeps
        // its previous value.
        val accessToken = authStateManager.getCurrent().accessToken ?: return@launch
        getSolarLogsUseCase(GetSolarLogsUseCase.Params(accessToken.toAuthorization(), ldapUserId)).fold(
            {
                handleFailure(it)
            },
            {
                solarLogs.postValue(it as List<SolarLogsResponseItem>)
            }
        )
    }

    fun fetchTheme() = viewModelScope.launch {
        val accessToken = authStateManager.getCurrent().accessToken ?: return@launch
        getThemeUseCase(GetThemeUseCase.CheckParams(accessToken.toAuthorization())).fold(
            {
                handleFailure(it as ApiException)
            },
            {
                theme.postValue(it as CompanyType)
            }
        )
    }

    /**
     * Needs no access token, unlike fetchTheme, so it runs even when signed out.
     */
    fun fetchDemoTheme() = viewModelScope.launch {
        getDemoThemeUseCase(GetDemoThemeUseCase.Params()).fold(
            {
                handleFailure(it)
            },
            {
                demoTheme.postValue(it as CompanyType)
            }
        )
    }

}
