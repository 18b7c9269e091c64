/*
 * Demo version of the monthly load, with no token check: it asks the demo use case for the date
 * under the build's demo slid. A success goes to ChartUpdateFromItem, and a failure clears loading
 * and is posted.
 */
package app.caltavia.monat.load

import app.demo.caltavia.month.GetCaltaviaCombinedMonatValuesDemoUseCase
import app.resource.ids.BuildConstants
import app.util.runWithDelay

class CaltaviaMonatLoadValuesDemoCoroutine(
  private val viewModel: SelfSufficiencyViewModel,
  private val date: String
) {

  suspend operator fun invoke() {
    viewModel.caltaviaMonatValuesDemoUseCase.run(
      GetCaltaviaCombinedMonatValuesDemoUseCase.Params(
        BuildConstants.DEMO_SLID.toString(),
        date
      )
    ).fold(
      {
        viewModel.loadingState.setValue(false)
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
