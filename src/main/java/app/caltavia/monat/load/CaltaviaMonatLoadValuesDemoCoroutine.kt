package app.caltavia.monat.load

import app.demo.caltavia.month.RecordDemoSessionUseCase
import app.resource.ids.BuildConstants
import app.util.runWithDelay

class CaltaviaMonatLoadValuesDemoCoroutine(
  private val viewModel: CaltaviaMonatViewModel,
  private val date: String
) {

  /**
   * Unlike the live load, this needs no access token and does not set the loading state to true
   * first.
   */
  suspend operator fun invoke() {
    viewModel.caltaviaMonatValuesDemoUseCase.run(
      RecordDemoSessionUseCase.RecordDemoSessionParams(
        BuildConstants.BUILD_ID.toString(),
        date
      )
    ).fold(
      {
        viewModel.loadingState.j(false)
        viewModel.postFailure(it)
      },
      {
        runWithDelay(
          ChartUpdateFromItem(
            viewModel,
            it
          )
        )
      }
    )
  }
}
