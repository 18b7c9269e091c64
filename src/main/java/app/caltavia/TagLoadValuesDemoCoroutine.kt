/*
 * Fetches a tag's combined values from the demo use case using only the demo slid and no token. A
 * failure clears loading and is posted, while a result goes through runWithDelay to
 * onValuesLoaded.
 */
package app.caltavia

import app.resource.ids.BuildConstants
import app.demo.caltavia.tag.GetCaltaviaCombinedTagValuesDemoUseCase
import app.util.runWithDelay

internal suspend fun CaltaviaViewModel.loadCaltaviaTagValuesDemo(tag: String) {
    val param = GetCaltaviaCombinedTagValuesDemoUseCase.Params(BuildConstants.DEMO_SLID.toString(), tag)
    getCaltaviaCombinedTagValuesDemoUseCase.run(param).fold(
        { e ->
            loading.setValue(false)
            postFailure(e)
        },
        { pair -> runWithDelay({ onValuesLoaded(pair) }) }
    )
}
