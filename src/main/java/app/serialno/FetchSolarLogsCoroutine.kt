/*
 * Loads the user's solar logs after a serial-number activation and turns the result into
 * view-model state: an empty list sets withoutPvFlag, and a non-empty one posts the serial number
 * wrapped in an Event.
 */
package app.serialno

import app.core.Event
import app.usecase.user.GetSolarLogsUseCase
import app.util.toAuthorization

class FetchSolarLogsCoroutine(
    private val viewModel: SerialNoActivationViewModel,
    private val serialNumber: String,
) {
    suspend operator fun invoke() {
        val authState = viewModel.authStateManager.current
        // Without a token it returns silently, leaving loading and the result fields untouched.
        val token = authState.accessToken ?: return
        val authorization = token.toAuthorization()
        // The cast throws if ldapUserId holds no String.
        val userId = viewModel.ldapUserId.value as String
        val params = GetSolarLogsUseCase.Params(
            authorization,
            userId,
        )
        viewModel.getSolarLogsUseCase(params).fold(
            {
                viewModel.loading.value = false
                viewModel.postFailure(it)
            },
            {
                viewModel.loading.value = false
                if ((it as List<*>).isEmpty()) {
                    viewModel.withoutPvFlag.value = true
                } else {
                    viewModel.serialNoResult.value = Event(serialNumber)
                }
            }
        )
    }

}
