/*
 * Builds the demo month result for GetCaltaviaCombinedMonatValuesDemoUseCase by running two
 * repository requests concurrently and pairing their results. It reads the repository from the use
 * case and demoSlid and date from its Params.
 */
package app.demo.caltavia.month

import app.energy.repository.DemoEnergyBalanceMonthlyContinuation
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CaltaviaMonthValuesBuilder(private val useCase: GetCaltaviaCombinedMonatValuesDemoUseCase, private val params: GetCaltaviaCombinedMonatValuesDemoUseCase.Params) {

    /**
     * Fetches the monthly balance and the installation info in parallel. A failure in either
     * cancels the other and is rethrown here.
     */
    suspend fun buildUseCase(): Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem> {
        return coroutineScope {
            val energyBalanceValuesAsync = async {
                    // The balance comes from a DemoEnergyBalanceMonthlyContinuation built with the
                    // repository, demoSlid and date, whose invokeSuspend is called directly.
                    DemoEnergyBalanceMonthlyContinuation(
                        useCase.repository,
                        params.demoSlid,
                        params.date
                    ).invokeSuspend()
            }

            val solarLogsAsync =
                async {
                    // The installation info depends on demoSlid only. date plays no part here.
                    useCase.repository.getDemoInstallationInfo(
                        params.demoSlid
                    )
                }
            // Both requests are already running, so awaiting them in turn waits only for the
            // slower one.
            val energyBalanceValues = energyBalanceValuesAsync.await()
            val solarLogs = solarLogsAsync.await()
            // Callers rely on this order: balance first, installation info second.
            Pair(energyBalanceValues, solarLogs)
        }
    }
}
