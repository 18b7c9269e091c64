/*
 * Fetches daily energy-balance values and solar logs concurrently through the use case's
 * repository and returns them as a pair; the solar-log request uses only the access token and
 * ldapId, not slid or date.
 */
package app.caltavia.tag

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CombinedTagValuesFetch(private val useCase: GetCaltaviaCombinedTagValuesUseCase, private val queryParams: GetCaltaviaCombinedTagValuesUseCase.Params) {

    suspend operator fun invoke(): Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>> = coroutineScope {
        val energyBalance = async {
            useCase.repository.getEnergyBalanceDailyValues(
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
        // Both async blocks are already running when the first await suspends; coroutineScope
        // returns only after both finish, or cancels the sibling when one throws.
        energyBalance.await() to solarLogs.await()
    }
}
