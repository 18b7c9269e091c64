/*
 * Use case that asks HomeEnergyRepository to activate a serial number, passing the fields of
 * Params on as named arguments.
 */
package app.usecase

import app.core.UseCase
import app.energy.repository.HomeEnergyRepository
import kotlinx.coroutines.coroutineScope

class ActivateSerialNumberUseCase(
    private val repository: HomeEnergyRepository,
) : UseCase<Unit, ActivateSerialNumberUseCase.Params>() {
    /**
     * Unlike the consumption lookups, theme may be null here and is passed on unchanged.
     */
    data class Params(
        val accessToken: String,
        val ldapUserId: String,
        val slid: String,
        val theme: String?,
    )

    override suspend fun execute(params: Params) {
        /**
         * coroutineScope waits for its block to finish and rethrows any failure from the
         * repository call.
         */
        return coroutineScope {
            repository.activateSerialNumber(
                accessToken = params.accessToken,
                ldapUserId = params.ldapUserId,
                slid = params.slid,
                theme = params.theme,
            )
        }
    }
}
