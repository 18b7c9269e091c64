/*
 * Fetches demo Verlauf heatpump consumption values through remoteDataSource for the given start
 * and end strings.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoVerlaufConsumptionHeatpumpValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

suspend fun HomeEnergyRepository.getDemoVerlaufConsumptionHeatpumpValues(
    start: String,
    end: String
): VerlaufValuesResponse =
    remoteDataSource.executeSafely(
        GetDemoVerlaufConsumptionHeatpumpValuesCall(
            remoteDataSource,
            start,
            end
        )::invoke
    )
