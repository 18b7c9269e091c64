package app.fenbezo.jahr

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.DatePickerViewModel
import app.base.LoadType
import app.demo.yearly.RefreshDemoSessionUseCase
import app.energy.yearly.RegisterUseCase
import app.resource.ids.BuildConstants
import app.security.AuthStateManager
import app.util.launchTimed
import app.util.runWithDelay
import app.util.toAuthToken
import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel
import com.cioccarellia.ksprefs.KsPrefs
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class FenbezoJahrViewModel(
  application: Application,
  ksPrefs: KsPrefs,
  private val moshi: Moshi,
  private val authStateManager: AuthStateManager,
  private val getFenbezoCombinedJahrValuesUseCase: RegisterUseCase,
  private val getFenbezoCombinedJahrValuesDemoUseCase: RefreshDemoSessionUseCase
) : DatePickerViewModel(application) {

  /**
   * Last requested load, kept so onReset can repeat it with the same date; null until a load has
   * been started.
   */
  private var request: BkwRequestModel? = null

  /**
   * Read from preferences on first access and reused afterwards; index 0 is the user id, 1 the
   * slid.
   */
  private val userId by lazy(PrefStringProvider(0, ksPrefs))
  private val slid by lazy(PrefStringProvider(1, ksPrefs))

  private val loadingState = MutableLiveData<Boolean>().apply {
    // initial state is loading
    this.j(true)
  }

  /**
   * Repeated values are filtered, so setting true twice during one load notifies observers only
   * once.
   */
  val loadingStateLive: LiveData<Boolean> = loadingState.distinctUntilChanged()

  private val credentialsState = MutableLiveData<Pair<String, String>>()
  val credentials: LiveData<Pair<String, String>> = credentialsState

  /**
   * Repeats the last load; with no earlier request or any other load type it does nothing.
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
    loadingState.j(true)
    // Starting a demo load cancels the job of an earlier demo load that is still running.
    loadJob?.cancel()
    loadJob = viewModelScope.launchTimed(5L, TimeUnit.MINUTES) {
      getFenbezoCombinedJahrValuesDemoUseCase.run(
        RefreshDemoSessionUseCase.RefreshDemoSessionParams(
          BuildConstants.BUILD_ID.toString(),
          date
        )
      ).fold(
        {
          loadingState.j(false)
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
    loadingState.j(true)
    // This launch is not stored in loadJob, so starting another load does not cancel it.
    viewModelScope.launch {
      val accessToken = authStateManager.getToken().accessToken
      if (accessToken != null) {
        loadingState.j(true)
        getFenbezoCombinedJahrValuesUseCase.run(
          RegisterUseCase.RegisterParams(
            accessToken.toAuthToken(),
            userId,
            slid,
            date
          )
        ).fold(
          {
            loadingState.j(false)
            postFailure(it)
          },
          {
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
