package app.caltavia

import app.resource.ids.BuildConstants
import app.mobile.client.data.demo.caltavia.tag.request.CaltaviaTagDemoParams
import common.util.runDelayed

internal suspend fun CaltaviaViewModel.loadCaltaviaTagValuesDemo(tag: String) {
    // Demo data needs no token and is keyed by build id and tag; loading is not set here.
    val param = CaltaviaTagDemoParams(BuildConstants.BUILD_ID.toString(), tag)
    getCaltaviaCombinedTagValuesDemoUseCase.run(param).fold(
        { e ->
            loading.setValue(false)
            postFailure(e)
        },
        { pair -> runDelayed({ onValuesLoaded(pair) }) }
    )
}
