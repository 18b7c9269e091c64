package app.caltavia.jahr

import app.resource.ids.BuildConstants
import app.mobile.client.data.demo.caltavia.jahr.request.CaltaviaJahrDemoParams
import common.util.runDelayed

internal suspend fun CaltaviaViewModel.loadCaltaviaJahrValuesDemo(year: String) {
    // Demo data needs no token and is keyed by build id and year; isLoading is not set here.
    val param = CaltaviaJahrDemoParams(BuildConstants.BUILD_ID.toString(), year)
    getCaltaviaCombinedJahrValuesDemoUseCase.run(param).fold(
        { e ->
            isLoading.setValue(false)
            postFailure(e)
        },
        { pair -> runDelayed({ onValuesLoaded(pair) }) }
    )
}
