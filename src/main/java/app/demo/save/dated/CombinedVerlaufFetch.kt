package app.demo.save.dated

import app.energy.repository.DemoVerlaufChargeLevelValuesCoroutine
import app.energy.repository.DemoVerlaufChargingStationConsumptionCoroutine
import app.energy.repository.DemoVerlaufHeatpumpConsumptionFetcher
import app.energy.repository.DemoVerlaufHouseholdConsumptionFetcher
import app.energy.repository.DemoVerlaufOverallConsumptionFetcher
import app.energy.repository.DemoVerlaufPowerSystemProductionFetcher
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the six demo series for one params.demoSlid and params.date, all through the same
 * useCase.repository.
 */
class CombinedVerlaufFetch(private val useCase: SaveDatedDemos, private val params: SaveDatedDemos.Params) {

    // Loads all six series concurrently and combines them once every request has finished.
    suspend fun fetch(): CombinedVerlaufModel = coroutineScope {
            // Every request starts here before anything is awaited. If one fails, the enclosing
            // scope cancels the rest and fetch throws, so no partial model is ever returned.
            val batteryD = async {
                coroutineScope(DemoVerlaufChargeLevelValuesCoroutine(useCase.repository, params.demoSlid, params.date, null))
            }
            val chargingStationD = async {
                coroutineScope(DemoVerlaufChargingStationConsumptionCoroutine(useCase.repository, params.demoSlid, params.date, null))
            }
            val heatPumpD = async {
                coroutineScope(DemoVerlaufHeatpumpConsumptionFetcher(useCase.repository, params.demoSlid, params.date, null))
            }
            val householdD = async {
                coroutineScope(DemoVerlaufHouseholdConsumptionFetcher(useCase.repository, params.demoSlid, params.date, null))
            }
            val solarD = async {
                coroutineScope(DemoVerlaufPowerSystemProductionFetcher(useCase.repository, params.demoSlid, params.date, null))
            }
            val usageD = async {
                coroutineScope(DemoVerlaufOverallConsumptionFetcher(useCase.repository, params.demoSlid, params.date, null))
            }

            // Awaiting in this order does not serialize the requests; total time is that of the
            // slowest one.
            val battery = batteryD.await()
            val chargingStation = chargingStationD.await()
            val heatPump = heatPumpD.await()
            val household = householdD.await()
            val solarProduction = solarD.await()
            val usage = usageD.await()

            // Arguments are positional, so their order must match the constructor's parameter
            // order.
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
