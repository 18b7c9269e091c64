/*
 * Activates a serial number for the signed-in user, then starts a solar-log lookup for the same
 * number. The token comes from the view model's auth state and the user id from ldapUserId.
 * Loading is set true up front and cleared on the no-token, failure and success paths.
 */
package app.serialno

import androidx.lifecycle.viewModelScope
import app.usecase.ActivateSerialNumberUseCase
import app.util.toAuthorization
import kotlinx.coroutines.launch

class ActivateSerialNumberCoroutine(
    private val viewModel: SerialNoActivationViewModel,
    private val serialNumber: String,
) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        val authState = viewModel.authStateManager.current
        // Loading is cleared here because the next line returns early, before either branch could
        // reset it.
        if (authState.accessToken == null) viewModel.loading.value = false
        val token = authState.accessToken ?: return
        val authorization = token.toAuthorization()
        val userId = viewModel.ldapUserId.value as String
        val params = ActivateSerialNumberUseCase.Params(
            authorization,
            userId,
            slid = serialNumber,
            theme = null,
        )
        viewModel.activateSerialNumberUseCase(params).fold(
            {
                viewModel.loading.value = false
                viewModel.postFailure(it)
            },
            {
                viewModel.loading.value = false
                // After activation, check the solar logs for the serial number
                viewModel.viewModelScope.launch {
                    FetchSolarLogsCoroutine(
                        viewModel,
                        serialNumber,
                    ).invoke()
                }
            }
        )
    }

}
