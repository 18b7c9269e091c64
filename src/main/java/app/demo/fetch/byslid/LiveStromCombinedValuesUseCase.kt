/*
 * Fetches installation info and live actual values for one id from the repository and returns them
 * as a pair. Both calls run concurrently as children of coroutineScope, which suspends until both
 * finish; if either throws, the other is cancelled and the exception reaches the caller.
 */
package app.demo.fetch.byslid

import app.energy.repository.HomeEnergyRepository
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LiveStromCombinedValuesUseCase(
    private val repository: HomeEnergyRepository
) {
    class Params(val id: String)

    // Loads the solar logs and the actual live values in parallel and returns both together.
    suspend fun buildUseCase(params: Params): Pair<SolarLogsResponseItem, LiveStromActualValuesResponseModel> = coroutineScope {

            val solarLogsAsync = async {
                repository.getDemoInstallationInfo(params.id)
            }

            val actualValuesAsync = async {
                repository.getDemoLiveStromActualValues(params.id)
            }

            /**
             * Both requests are already running, so awaiting in this order only sets the pair's
             * order.
             */
            val solarLogs = solarLogsAsync.await()
            val actualValues = actualValuesAsync.await()

             Pair(solarLogs, actualValues)

    }
}
