/*
 * Loads one day's energy balance values alongside the solar logs, running both repository calls as
 * concurrent async children of coroutineScope and returning the results as a pair.
 */
package app.domain.selfconsumption.tag

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TagSelfConsumptionBuildLambda constructor(
    private val useCase: GetFenbezoCombinedTagValuesUseCase,
    private val request: GetFenbezoCombinedTagValuesUseCase.Params,
) {
    suspend operator fun invoke(): Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>> {

        return coroutineScope {
            val energyBalanceDeferred = async {
                useCase.repository.getEnergyBalanceDailyValues(
                    request.accessToken, request.ldapId, request.slid, request.date)
            }
            // The solar logs use only the token and ldapId; slid and date do not affect them.
            val solarLogsDeferred = async { useCase.repository.getSolarLogs(request.accessToken, request.ldapId) }

            // Awaiting the daily values first does not serialize the calls, since both started
            // above; a failure in either cancels its sibling.
            val pair = energyBalanceDeferred.await() to solarLogsDeferred.await()

            pair
        }
    }
}
