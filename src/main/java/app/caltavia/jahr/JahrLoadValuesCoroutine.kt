package app.caltavia.jahr

import app.mobile.client.data.remote.caltavia.jahr.request.CaltaviaJahrParams
import common.util.bearer
import common.util.runDelayed

internal suspend fun CaltaviaViewModel.loadCaltaviaJahrValues(year: String) {
    val authState = authStateManager.current
    // Without an access token nothing is requested and isLoading stays untouched.
    val token = authState.accessToken ?: return

    isLoading.setValue(true)

    val param = CaltaviaJahrParams(
        authorization = token.bearer(),
        ldapUserId = ldapUserId.value,
        slid = slid.value,
        date = year
    )
    // This function clears isLoading only on failure.
    getCaltaviaCombinedJahrValuesUseCase.run(param).fold(
        { e ->
            isLoading.setValue(false)
            postFailure(e)
        },
        { pair -> runDelayed({ onValuesLoaded(pair) }) }
    )
}
