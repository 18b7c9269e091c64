/*
 * Fetches one date's combined monthly values with the current access token, the user id and the
 * slid held by the shared view model. A success is handed to ChartUpdateFromList through
 * runWithDelay. A failure clears the loading state and is posted through the view model.
 */
package app.caltavia.monat.load

import app.caltavia.monat.GetCaltaviaCombinedMonatValuesUseCase
import app.util.runWithDelay
import app.util.toAuthorization

class CaltaviaMonatLoadValuesCoroutine(
  private val viewModel: SelfSufficiencyViewModel,
  private val date: String
) {

  suspend operator fun invoke() {
    // Without an access token nothing is requested and the loading state turns false.
    if (viewModel.authStateManager.current.accessToken == null) viewModel.loadingState.setValue(false)
    // The token is read again here rather than kept from the check above; nothing is requested
    // when it is null.
    viewModel.authStateManager.current.accessToken?.let { accessToken ->
      viewModel.loadingState.setValue(true)
      viewModel.caltaviaMonatValuesUseCase.run(
        GetCaltaviaCombinedMonatValuesUseCase.Params(
          accessToken.toAuthorization(),
          viewModel.ldapUserId.value,
          viewModel.slid.value,
          date
        )
      ).fold(
        {
          viewModel.loadingState.setValue(false)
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
