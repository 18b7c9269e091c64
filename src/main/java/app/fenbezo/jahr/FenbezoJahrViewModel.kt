/*
 * Loads a year's values for the date picker, either live or demo. Each load stores its date and
 * type in request, cancels the previous loadJob, sets loading to true and starts a new job in
 * viewModelScope. A success reaches the screen through YearListDataAction (live) or YearDataAction
 * (demo) via runWithDelay. A failure clears loading and is passed to postFailure. userId and slid
 * come from preferences through PrefStringProvider.
 */
package app.fenbezo.jahr

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.yearly.GetFenbezoCombinedJahrValuesDemoUseCase
import app.energy.yearly.GetFenbezoCombinedJahrValuesUseCase
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import app.util.launchPeriodic
import app.util.runWithDelay
import app.util.toAuthorization
import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel
import app.prefs.Preferences
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class FenbezoJahrViewModel(
  application: Application,
  ksPrefs: Preferences,
  @JvmField val moshi: Moshi,
  private val authStateManager: AuthStateManager,
  private val getFenbezoCombinedJahrValuesUseCase: GetFenbezoCombinedJahrValuesUseCase,
  private val getFenbezoCombinedJahrValuesDemoUseCase: GetFenbezoCombinedJahrValuesDemoUseCase
) : DatePickerViewModel(application) {

  /**
   * Holds the last requested date and type so that onReset can repeat it; it stays null until the
   * first load, and then onReset does nothing.
   */
  private var request: BkwRequestModel? = null

  /**
   * Read from preferences once, on first use, and kept for the life of the view model; index 0
   * selects LdapUserId and index 1 selects Slid.
   */
  private val userId by lazy(PrefStringProvider(0, ksPrefs))
  private val slid by lazy(PrefStringProvider(1, ksPrefs))

  @JvmField val loadingState = MutableLiveData<Boolean>().apply {
    // initial state is loading
    this.setValue(true)
  }

  @JvmField
  val loadingStateLive: LiveData<Boolean> = loadingState.distinctUntilChanged()

  @JvmField val jahrValues = MutableLiveData<Pair<String, String>>()
  @JvmField
  val jahrValuesData: LiveData<Pair<String, String>> = jahrValues

  /**
   * Runs the last load again with the same date; any other request type is ignored.
   */
  override fun onReset() {
    request?.let {
      when (it.requestType) {
        LoadType.LOAD_EIGEN_JAHR_VALUES -> {
          loadFenbezoJahrValues(it.date)
        }
        LoadType.LOAD_EIGEN_JAHR_VALUES_DEMO -> {
          loadFenbezoJahrValuesDemo(it.date)
        }
        else -> {
        }
      }
    }
  }

  fun loadFenbezoJahrValuesDemo(date: String) {
    request = BkwRequestModel(
      date,
      LoadType.LOAD_EIGEN_JAHR_VALUES_DEMO
    )
    loadingState.setValue(true)
    loadJob?.cancel()
    // The demo job is started with a 5-minute period. Cancelling it first leaves at most one load
    // job running.
    loadJob = viewModelScope.launchPeriodic(5L, TimeUnit.MINUTES) {
      getFenbezoCombinedJahrValuesDemoUseCase.run(
        GetFenbezoCombinedJahrValuesDemoUseCase.Params(
          BuildConstants.DEMO_SLID.toString(),
          date
        )
      ).fold(
        {
          loadingState.setValue(false)
          postFailure(it)
        },
        {
          runWithDelay(
            YearDataAction(
              this@FenbezoJahrViewModel,
              it
            )
          )
        }
      )
    }
  }

  fun loadFenbezoJahrValues(date: String) {
    request = BkwRequestModel(
      date,
      LoadType.LOAD_EIGEN_JAHR_VALUES
    )
    loadingState.setValue(true)
    // A new load cancels the one before, so an older year cannot finish after this one.
    loadJob?.cancel()
    loadJob = viewModelScope.launch {
      val accessToken = authStateManager.current.accessToken
      // Without a token, loading is cleared and no request is made.
      if (accessToken == null) loadingState.setValue(false)
      if (accessToken != null) {
        loadingState.setValue(true)
        getFenbezoCombinedJahrValuesUseCase.run(
          GetFenbezoCombinedJahrValuesUseCase.Params(
            accessToken.toAuthorization(),
            userId,
            slid,
            date
          )
        ).fold(
          {
            loadingState.setValue(false)
            postFailure(it)
          },
          {
            // The live path passes the result to the list action, while the demo path uses
            // YearDataAction.
            runWithDelay(
              YearListDataAction(
                this@FenbezoJahrViewModel,
                it
              )
            )
          }
        )
      }
    }
  }
}
