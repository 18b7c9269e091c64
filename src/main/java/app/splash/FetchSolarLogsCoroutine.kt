/*
 * Fetches the user's solar logs for SplashViewModel, taking the user id from its userId. It writes
 * the logs to solarLogs or passes the failure to postFailure, and returns early without a token.
 */
package app.splash

import app.usecase.user.GetSolarLogsUseCase
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import app.util.toAuthorization

class FetchSolarLogsCoroutine(
    private val viewModel: SplashViewModel,
) {
    suspend operator fun invoke() {
        val authState = viewModel.authStateManager.current
        val token = authState.accessToken ?: return
        val authorization = token.toAuthorization()
        // userId must already hold a String here, or the cast throws.
        val userId = viewModel.userId.value as String
        val params = GetSolarLogsUseCase.Params(
            authorization,
            userId,
        )
        viewModel.solarLogsUseCase(params).fold(
            { failure -> viewModel.postFailure(failure) },
            { logs -> @Suppress("UNCHECKED_CAST") viewModel.solarLogs.value = logs as List<SolarLogsResponseItem> }
        )
    }
}
