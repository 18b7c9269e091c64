/*
 * Fetches demo Verlauf overall consumption values; the call object gets the same remoteDataSource
 * whose executeSafely then runs it.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoVerlaufConsumptionOverallValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

suspend fun HomeEnergyRepository.getDemoVerlaufConsumptionOverallValues(
    start: String,
    end: String
): VerlaufValuesResponse =
    remoteDataSource.executeSafely(
        GetDemoVerlaufConsumptionOverallValuesCall(
            remoteDataSource,
            start,
            end
        )::invoke
    )
