/*
 * Fetches a demo installation's yearly energy balance and its installation info concurrently in
 * the caller's scope, returning them paired with the energy balance first; it matches the monthly
 * builder except for the yearly repository call.
 */
package app.demo.yearly

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class YearlyCombinedValuesBuilder(
    private val useCase: GetFenbezoCombinedJahrValuesDemoUseCase,
    private val params: GetFenbezoCombinedJahrValuesDemoUseCase.Params
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem> {
        val energyBalance = scope.async {
            useCase.repository.getDemoEnergyBalanceYearly(params.demoSlid, params.date)
        }
        val solarLogs =
            scope.async { useCase.repository.getDemoInstallationInfo(params.demoSlid) }
        // Awaiting only after both launches lets the requests run together; either failure
        // surfaces here.
        return Pair(energyBalance.await(), solarLogs.await())
    }
}
