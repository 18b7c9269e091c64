/*
 * Fetches a demo installation's monthly energy balance and its installation info concurrently in a
 * caller-supplied scope, then pairs them with the energy balance first. Each builder instance is
 * bound to one use case's repository and one fixed set of params.
 */
package app.demo.fetch.dated

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MonthlyCombinedValuesBuilder(
    private val useCase: GetFenbezoCombinedMonatValuesDemoUseCase,
    private val params: GetFenbezoCombinedMonatValuesDemoUseCase.Params
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem> {
        val energyBalance = scope.async {
            useCase.repository.getDemoEnergyBalanceMonthly(params.demoSlid, params.date)
        }
        val solarLogs =
            scope.async { useCase.repository.getDemoInstallationInfo(params.demoSlid) }
        // Both async calls start before either await, so the two requests overlap; a failure in
        // either is rethrown from its await.
        return Pair(energyBalance.await(), solarLogs.await())
    }
}
