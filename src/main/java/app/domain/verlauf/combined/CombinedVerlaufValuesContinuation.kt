/*
 * Fetches six time series of verlauf values for one set of request parameters and bundles them
 * into a single CombinedVerlaufModel. The class keeps the use case, whose repository serves every
 * call, and the Params; invoke starts all six fetches inside one coroutineScope and then waits for
 * each result. If any fetch throws, the scope cancels the others and invoke rethrows, so callers
 * get a full model or an exception, never a partial one.
 */
package app.domain.verlauf.combined

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel
import app.domain.verlauf.combined.GetVerlaufCombinedValuesUseCase.Params
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Coroutine to fetch multiple aggregations of verlauf values
 */
internal class CombinedVerlaufValuesContinuation(
    private val useCase: GetVerlaufCombinedValuesUseCase,
    private val request: Params
) {
    /**
     * Being an operator, the instance can be called like a function; it suspends until all six
     * children finish, so its run time is roughly that of the slowest request.
     */
    suspend operator fun invoke() = coroutineScope {
        // Each async starts right away, so the six requests run at the same time. Every request
        // gets the same access token, ldapId, slid and date.
        val batteryChargeLevelResponse = async {
            // The repository is reached through the use case; the class holds no repository of its
            // own.
            useCase.repository.getBatteryChargeLevel(
                request.accessToken,
                request.ldapId,
                request.slid,
                request.date
            )
        }
        val chargingStationConsumptionResponse = async {
            useCase.repository.getChargingStationConsumption(
                request.accessToken,
                request.ldapId,
                request.slid,
                request.date
            )
        }
        val heatpumpConsumptionValuesResponse = async {
            useCase.repository.getHeatpumpConsumption(
                request.accessToken,
                request.ldapId,
                request.slid,
                request.date
            )
        }
        val houseHoldConsumptionValuesResponse = async {
            useCase.repository.getHouseholdConsumption(
                request.accessToken,
                request.ldapId,
                request.slid,
                request.date
            )
        }
        val solarEnergyProductionResponse = async {
            useCase.repository.getSolarProduction(
                request.accessToken,
                request.ldapId,
                request.slid,
                request.date
            )
        }
        // The overall figure is fetched as its own series, not summed here from the five series
        // above.
        val verlaufOverallResponse = async {
            useCase.repository.getOverallConsumption(
                request.accessToken,
                request.ldapId,
                request.slid,
                request.date
            )
        }

        // Awaiting in this order does not change when the requests run; each await returns at once
        // if its request has already finished.
        return@coroutineScope CombinedVerlaufModel(
            batteryChargeLevel = batteryChargeLevelResponse.await(),
            chargingStationConsumption = chargingStationConsumptionResponse.await(),
            heatpumpConsumption = heatpumpConsumptionValuesResponse.await(),
            householdConsumption = houseHoldConsumptionValuesResponse.await(),
            solarProduction = solarEnergyProductionResponse.await(),
            overallConsumption = verlaufOverallResponse.await()
        )
    }
}
