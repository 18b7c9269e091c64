/*
 * Fetches demo Verlauf charge-level values for a plant and period, passing the call's bound invoke
 * to executeSafely.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoVerlaufChargeLevelValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class DemoVerlaufChargeLevelValuesCoroutine(
    private val repository: HomeEnergyRepository,
    private val plantId: String,
    private val period: String
) {
    suspend operator fun invoke(): VerlaufValuesResponse {
        // plantId and period are forwarded to the call's constructor in that order.
        return repository.remoteDataSource.executeSafely(
            call = GetDemoVerlaufChargeLevelValuesCall(
                repository.remoteDataSource,
                plantId,
                period
            )::invoke
        )
    }
}
