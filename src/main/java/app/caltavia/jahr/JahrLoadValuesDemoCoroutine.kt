/*
 * Fetches a year's combined values from the demo use case using only the demo slid and no token. A
 * failure clears isLoading and is posted, while a result goes through runWithDelay to
 * onValuesLoaded.
 */
package app.caltavia.jahr

import app.resource.ids.BuildConstants
import app.demo.caltavia.year.GetCaltaviaCombinedJahrValuesDemoUseCase
import app.util.runWithDelay

internal suspend fun CaltaviaViewModel.loadCaltaviaJahrValuesDemo(year: String) {
    val param = GetCaltaviaCombinedJahrValuesDemoUseCase.Params(BuildConstants.DEMO_SLID.toString(), year)
    getCaltaviaCombinedJahrValuesDemoUseCase.run(param).fold(
        { e ->
            isLoading.setValue(false)
            postFailure(e)
        },
        { pair -> runWithDelay({ onValuesLoaded(pair) }) }
    )
}
