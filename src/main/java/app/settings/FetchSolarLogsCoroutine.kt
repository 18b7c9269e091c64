/*
 * Fetches the current user's solar logs for the settings screen and stores them in solarLogs, or
 * passes the failure to postFailure. With no access token it returns before doing anything.
 */
package app.settings

import app.usecase.user.GetSolarLogsUseCase
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import app.util.toAuthorization

class FetchSolarLogsCoroutine(private val viewModel: SettingsViewModel) {

    suspend operator fun invoke() {
        val authState = viewModel.authStateManager.current
        val token = authState.accessToken ?: return

        val authorization = token.toAuthorization()
        val userId = viewModel.userId.value as String
        val params = GetSolarLogsUseCase.Params(
            authorization,
            userId,
        )
        // The unchecked cast checks only that the value is a List, not its element types.
        viewModel.solarLogsUseCase(params).fold(
            { failure -> viewModel.postFailure(failure) },
            { logs -> @Suppress("UNCHECKED_CAST") viewModel.solarLogs.value = logs as List<SolarLogsResponseItem> }
        )
    }

}
