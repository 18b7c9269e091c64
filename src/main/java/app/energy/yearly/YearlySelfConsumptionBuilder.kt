/*
 * Loads the yearly energy balance for params.date and the solar logs concurrently, returning both
 * as a pair once each completes.
 */
package app.energy.yearly

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class YearlySelfConsumptionBuilder(
    private val useCase: GetFenbezoCombinedJahrValuesUseCase,
    private val params: GetFenbezoCombinedJahrValuesUseCase.Params
) {
    suspend fun build(): Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>> =
        coroutineScope {
            val energyBalanceResult = async {
                useCase.repository.getEnergyBalanceYearlyValues(
                    params.accessToken,
                    params.ldapId,
                    params.slid,
                    params.date
                )
            }
            val solarLogs = async {
                // Unlike the balance call, this request takes only the access token and ldapId, so
                // slid and date do not affect the logs.
                useCase.repository.getSolarLogs(
                    accessToken = params.accessToken,
                    params.ldapId,
                )
            }

            // If either request throws, coroutineScope cancels the other before the exception
            // leaves build.
            return@coroutineScope energyBalanceResult.await() to solarLogs.await()
        }
}
