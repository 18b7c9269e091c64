/*
 * Fetches one month of energy balance values and the solar logs through the use case's repository
 * at the same time, and returns them together as a pair. Each call runs in its own async child of
 * coroutineScope, so invoke suspends until both have finished.
 */
package app.domain.selfconsumption.monthly

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MonthlySelfConsumptionBuildLambda constructor(
    private val useCase: GetFenbezoCombinedMonatValuesUseCase,
    private val request: GetFenbezoCombinedMonatValuesUseCase.Params,
) {
    suspend operator fun invoke(): Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>> {

        return coroutineScope {
            val energyBalanceDeferred = async {
                useCase.repository.getEnergyBalanceMonthlyValues(
                    request.accessToken, request.ldapId, request.slid, request.date)
            }
            val solarLogsDeferred = async { useCase.repository.getSolarLogs(request.accessToken, request.ldapId) }

            // Both requests are already running by this point; if either one throws,
            // coroutineScope cancels the other and rethrows from invoke.
            val pair = energyBalanceDeferred.await() to solarLogsDeferred.await()

            pair
        }
    }
}
