package app.caltavia

import app.mobile.client.data.remote.caltavia.tag.request.CaltaviaTagParams
import common.util.bearer
import common.util.runDelayed

internal suspend fun CaltaviaViewModel.loadCaltaviaTagValues(tag: String) {
    val authState = authStateManager.current
    // Without an access token nothing is requested and the loading flag stays untouched.
    val token = authState.accessToken ?: return

    loading.setValue(true)

    val param = CaltaviaTagParams(
        authorization = token.bearer(),
        ldapUserId = ldapUserId.value,
        slid = slid.value,
        date = tag
    )
    // This function clears loading only on failure.
    getCaltaviaCombinedTagValuesUseCase.run(param).fold(
        { e ->
            loading.setValue(false)
            postFailure(e)
        },
        { pair -> runDelayed({ onValuesLoaded(pair) }) }
    )
}
