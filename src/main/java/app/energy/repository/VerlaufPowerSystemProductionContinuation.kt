/*
 * Fetches power system production history for id from startDate to endDate at resolution, using
 * VerlaufPowerSystemProductionCall run through executeSafely.
 */
package app.energy.repository

import app.bkw.remote.calls.VerlaufPowerSystemProductionCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class VerlaufPowerSystemProductionContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
    private val startDate: String,
    private val endDate: String,
    private val resolution: String,
) {
    /**
     * The dates and resolution go to the call as strings, unchanged; nothing here parses or checks
     * them.
     */
    suspend fun invokeSuspend(): VerlaufValuesResponse =
        repository.remoteDataSource.executeSafely(
            VerlaufPowerSystemProductionCall(repository.remoteDataSource, id, startDate, endDate, resolution)::invoke,
        )

}
