/*
 * Fetches demo Verlauf charging-station consumption values for a plant and period via
 * executeSafely, mirroring the charge-level wrapper except for the call class.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoVerlaufChargingStationConsumptionValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class DemoVerlaufChargingStationConsumptionCoroutine(
    private val repository: HomeEnergyRepository,
    private val plantId: String,
    private val period: String
) {
    suspend operator fun invoke(): VerlaufValuesResponse {
        // The call object captures the data source, plantId and period before executeSafely
        // invokes it.
        return repository.remoteDataSource.executeSafely(
            call = GetDemoVerlaufChargingStationConsumptionValuesCall(
                repository.remoteDataSource,
                plantId,
                period
            )::invoke
        )
    }
}
