/*
 * Fetches the energy balance for an id from a start date, plus that id's installation info, and
 * returns both as a pair. The two repository calls run concurrently inside coroutineScope, so the
 * caller waits for the slower one; a failure in either cancels the other and is rethrown.
 */
package app.demo.sync.dated

import app.energy.repository.HomeEnergyRepository
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FenbezoCombinedTagValuesUseCase constructor(
    private val repository: HomeEnergyRepository
) {
    /**
     * startDate is passed through unchanged as a string, and only the balance request uses it.
     */
    class Params(val id: String, val startDate: String)

    // Loads the energy balance and the solar logs in parallel and returns both together.
    suspend fun buildUseCase(params: Params): Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem> = coroutineScope {
        val energyBalanceAsync = async {
            repository.getDemoEnergyBalance(params.id, params.startDate)
        }
        val solarLogsAsync = async {
            repository.getDemoInstallationInfo(params.id)
        }
        val energyResponse = energyBalanceAsync.await()
        val solarLogs = solarLogsAsync.await()
        return@coroutineScope Pair(energyResponse, solarLogs)
    }
}
