package app.caltavia.monat.load

import app.caltavia.monat.LeaveRequestUseCase
import app.util.runWithDelay
import app.util.toAuthToken

class CaltaviaMonatLoadValuesCoroutine(
  private val viewModel: CaltaviaMonatViewModel,
  private val date: String
) {

  suspend operator fun invoke() {
    // Without an access token nothing is requested and the loading state is left as it was.
    viewModel.authStateManager.getToken().accessToken?.let { accessToken ->
      viewModel.loadingState.j(true)
      viewModel.caltaviaMonatValuesUseCase.run(
        LeaveRequestUseCase.Params(
          accessToken.toAuthToken(),
          viewModel.ldapUserId,
          viewModel.slid,
          date
        )
      ).fold(
        {
          // Loading is cleared here only on failure; on success the result goes to
          // ChartUpdateFromList.
          viewModel.loadingState.j(false)
          viewModel.postFailure(it)
        },
        {
          runWithDelay(
            ChartUpdateFromList(
              viewModel,
              it
            )
          )
        }
      )
    }
  }
}
