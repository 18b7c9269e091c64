package app.caltavia

import app.caltavia.tag.GetCaltaviaCombinedTagValuesUseCase
import app.util.runWithDelay
import app.util.toAuthorization

internal suspend fun CaltaviaViewModel.loadCaltaviaTagValues(tag: String) {
    val authState = authStateManager.current
    // Without an access token nothing is requested and the loading flag the loader set is cleared.
    if (authState.accessToken == null) loading.setValue(false)
    val token = authState.accessToken ?: return

    loading.setValue(true)

    val param = GetCaltaviaCombinedTagValuesUseCase.Params(
        token.toAuthorization(),
        ldapUserId.value,
        slid.value,
        tag
    )
    // This function clears loading only on failure.
    getCaltaviaCombinedTagValuesUseCase.run(param).fold(
        { e ->
            loading.setValue(false)
            postFailure(e)
        },
        { pair -> runWithDelay({ onValuesLoaded(pair) }) }
    )
}
