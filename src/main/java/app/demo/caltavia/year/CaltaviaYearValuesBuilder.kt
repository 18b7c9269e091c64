/*
 * Builds the demo Jahr result for GetCaltaviaCombinedJahrValuesDemoUseCase from two concurrent
 * repository requests. It uses the use case's repository and the demoSlid and date of its Params.
 */
package app.demo.caltavia.year

import app.energy.repository.DemoEnergyBalanceYearlyCoroutine
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CaltaviaYearValuesBuilder(private val useCase: GetCaltaviaCombinedJahrValuesDemoUseCase, private val params: GetCaltaviaCombinedJahrValuesDemoUseCase.Params) {

    /**
     * Both requests start at once in one scope. If either throws, the other is cancelled and the
     * exception leaves this call, so no partial pair is returned.
     */
    suspend fun buildUseCase(): Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem> {
        return coroutineScope {
            val energyBalanceValuesAsync = async {
                    // The yearly balance comes from a DemoEnergyBalanceYearlyCoroutine built with
                    // the repository, demoSlid and date, then invoked as a function.
                    DemoEnergyBalanceYearlyCoroutine(
                        useCase.repository,
                        params.demoSlid,
                        params.date
                    )()
            }
            val solarLogsAsync =
                async {
                    // The installation info uses only demoSlid, not the date.
                    useCase.repository.getDemoInstallationInfo(
                        params.demoSlid
                    )
                }
            // Both fetches are already running, so awaiting them one after the other does not
            // serialize the work.
            val energyBalanceValues = energyBalanceValuesAsync.await()
            val solarLogs = solarLogsAsync.await()
            // The balance comes first and the installation info second, and callers of the use
            // case receive this order.
            Pair(energyBalanceValues, solarLogs)
        }
    }
}
