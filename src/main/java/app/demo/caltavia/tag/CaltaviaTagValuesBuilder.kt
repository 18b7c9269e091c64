/*
 * Loads a demo energy balance for the request's date and the demo installation info in parallel
 * from the use case's repository, and returns both as a pair.
 */
package app.demo.caltavia.tag

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

@Suppress("unused")
suspend fun buildUseCase(
    useCase: GetCaltaviaCombinedTagValuesDemoUseCase,
    tagRequest: GetCaltaviaCombinedTagValuesDemoUseCase.Params,
): Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem> = coroutineScope {
    val caltaviaNapAsync =
        async {
            useCase.repository.getDemoEnergyBalance(
                tagRequest.demoSlid,
                tagRequest.date,
            )
        }

    val solarLogsAsync =
        async {
            useCase.repository.getDemoInstallationInfo(
                tagRequest.demoSlid,
            )
        }

    // Both awaits finish before the function returns; if either request throws, coroutineScope
    // cancels the other and rethrows the failure.
    caltaviaNapAsync.await() to solarLogsAsync.await()
}
