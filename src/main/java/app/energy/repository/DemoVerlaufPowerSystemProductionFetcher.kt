/*
 * Fetches demo Verlauf power system production values for a start/end pair and returns the
 * executeSafely result unchanged.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoVerlaufPowerSystemProductionValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

suspend fun HomeEnergyRepository.getDemoVerlaufPowerSystemProductionValues(
    start: String,
    end: String
): VerlaufValuesResponse =
    remoteDataSource.executeSafely(
        GetDemoVerlaufPowerSystemProductionValuesCall(
            remoteDataSource,
            start,
            end
        )::invoke
    )
