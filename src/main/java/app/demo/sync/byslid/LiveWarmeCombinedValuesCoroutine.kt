/*
 * Fetches demo installation info and live warme actual values concurrently in the caller's scope,
 * returning both as a pair; both requests use the use case's repository and the same demo slid.
 */
package app.demo.sync.byslid

import app.energy.repository.DemoLiveWarmeActualValuesCoroutine
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LiveWarmeCombinedValuesCoroutine(
    private val useCase: GetLiveWarmeCombinedValuesDemoUseCase,
    private val params: GetLiveWarmeCombinedValuesDemoUseCase.Params
) {
    // Loads the solar logs and the actual values in parallel and pairs the results.
    suspend operator fun invoke(coroutineScope: CoroutineScope): Pair<SolarLogsResponseItem, LiveWarmeActualValuesResponseModel> {
        val solarLogDeferred =
            coroutineScope.async { useCase.repository.getDemoInstallationInfo(params.demoSlid) }
        val liveWarmeActualValuesDeferred = coroutineScope.async {
            // The nested scope waits for every coroutine the call starts before this async
            // completes.
            coroutineScope {
                DemoLiveWarmeActualValuesCoroutine(useCase.repository, params.demoSlid)()
            }
        }

        // await rethrows any exception from its async block, so a failed request fails invoke.
        val solarLog =
            solarLogDeferred.await()

        // Both requests already run, so total wait is roughly the slower one.
        val liveWarmeResult = liveWarmeActualValuesDeferred.await()

        return Pair(solarLog, liveWarmeResult)
    }
}
