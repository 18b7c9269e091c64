/*
 * Fetches six time series for one demo id and date from a repository and combines them into a
 * single model. The class keeps the use case and parameters given at construction. fetch starts
 * every request as a child coroutine, then awaits each one and passes the results to the model in
 * a fixed order. Each call repeats all six requests.
 */
package app.demo.save.dated

import app.energy.repository.DemoVerlaufChargeLevelValuesCoroutine
import app.energy.repository.DemoVerlaufChargingStationConsumptionCoroutine
import app.energy.repository.getDemoVerlaufConsumptionHeatpumpValues
import app.energy.repository.getDemoVerlaufConsumptionHouseholdValues
import app.energy.repository.getDemoVerlaufConsumptionOverallValues
import app.energy.repository.getDemoVerlaufPowerSystemProductionValues
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Only the use case's repository and the demoSlid and date fields of params are read.
 */
class CombinedVerlaufFetch(private val useCase: GetVerlaufCombinedValuesDemoUseCase, private val params: GetVerlaufCombinedValuesDemoUseCase.Params) {

    // Loads all six series concurrently and combines them once every request has finished.
    suspend fun fetch(): CombinedVerlaufModel = coroutineScope {
            // Battery and charging-station values are built as objects and invoked at once; the
            // other four series call repository functions directly.
            val batteryD = async {
                DemoVerlaufChargeLevelValuesCoroutine(useCase.repository, params.demoSlid, params.date)()
            }
            val chargingStationD = async {
                DemoVerlaufChargingStationConsumptionCoroutine(useCase.repository, params.demoSlid, params.date)()
            }
            val heatPumpD = async {
                useCase.repository.getDemoVerlaufConsumptionHeatpumpValues(params.demoSlid, params.date)
            }
            val householdD = async {
                useCase.repository.getDemoVerlaufConsumptionHouseholdValues(params.demoSlid, params.date)
            }
            val solarD = async {
                useCase.repository.getDemoVerlaufPowerSystemProductionValues(params.demoSlid, params.date)
            }
            val usageD = async {
                useCase.repository.getDemoVerlaufConsumptionOverallValues(params.demoSlid, params.date)
            }

            // Awaiting one after another still takes only as long as the slowest request, because
            // all six already run. If any request throws, coroutineScope cancels the others and
            // rethrows.
            val battery = batteryD.await()
            val chargingStation = chargingStationD.await()
            val heatPump = heatPumpD.await()
            val household = householdD.await()
            val solarProduction = solarD.await()
            val usage = usageD.await()

            // Arguments are passed by position, so their order decides which series fills which
            // field.
            val model = CombinedVerlaufModel(
                battery,
                chargingStation,
                heatPump,
                household,
                solarProduction,
                usage
            )
            return@coroutineScope model
        }
    }
