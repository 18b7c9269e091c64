package app.caltavia.jahr

import app.util.runWithDelay
import app.util.toAuthorization

internal suspend fun CaltaviaViewModel.loadCaltaviaJahrValues(year: String) {
    val authState = authStateManager.current
    // Without an access token nothing is requested and the isLoading the loader set is cleared.
    if (authState.accessToken == null) isLoading.setValue(false)
    val token = authState.accessToken ?: return

    isLoading.setValue(true)

    val param = GetCaltaviaCombinedJahrValuesUseCase.Params(
        token.toAuthorization(),
        ldapUserId.value,
        slid.value,
        year
    )
    // This function clears isLoading only on failure.
    getCaltaviaCombinedJahrValuesUseCase.run(param).fold(
        { e ->
            isLoading.setValue(false)
            postFailure(e)
        },
        { pair -> runWithDelay({ onValuesLoaded(pair) }) }
    )
}
