/*
 * Fetches overall consumption history for id from startDate to endDate at resolution, using
 * VerlaufConsumptionOverallCall run through executeSafely.
 */
package app.energy.repository

import app.bkw.remote.calls.VerlaufConsumptionOverallCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class VerlaufConsumptionOverallValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
    private val startDate: String,
    private val endDate: String,
    private val resolution: String,
) {
    /**
     * A new call object is built on each invocation, and executeSafely runs its bound invoke.
     */
    suspend fun invokeSuspend(): VerlaufValuesResponse =
        repository.remoteDataSource.executeSafely(
            VerlaufConsumptionOverallCall(
                repository.remoteDataSource,
                id,
                startDate,
                endDate,
                resolution,
            )::invoke,
        )

}
