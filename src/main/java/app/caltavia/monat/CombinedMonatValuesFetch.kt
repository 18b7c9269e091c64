/*
 * Fetches monthly energy-balance values and solar logs concurrently through the use case's
 * repository and returns them as a pair; the parameters are fixed at construction, so each call
 * repeats the same two requests.
 */
package app.caltavia.monat

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CombinedMonatValuesFetch(private val useCase: GetCaltaviaCombinedMonatValuesUseCase, private val queryParams: GetCaltaviaCombinedMonatValuesUseCase.Params) {

    suspend operator fun invoke(): Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>> = coroutineScope {
        val energyBalance = async {
            useCase.repository.getEnergyBalanceMonthlyValues(
                queryParams.accessToken,
                queryParams.ldapId,
                queryParams.slid,
                queryParams.date
            )
        }
        val solarLogs = async {
            useCase.repository.getSolarLogs(
                queryParams.accessToken,
                queryParams.ldapId
            )
        }
        // Both requests start before either await; inside coroutineScope, a failure in one cancels
        // the other and its exception is rethrown here.
        energyBalance.await() to solarLogs.await()
    }
}
