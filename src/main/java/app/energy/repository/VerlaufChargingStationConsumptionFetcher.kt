/*
 * Fetches Verlauf charging station consumption values, passing start, end, startDate and endDate
 * to the call by position.
 */
package app.energy.repository

import app.bkw.remote.calls.VerlaufChargingStationConsumptionCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

suspend fun HomeEnergyRepository.getVerlaufChargingStationConsumptionValues(
    start: String,
    end: String,
    startDate: String,
    endDate: String
): VerlaufValuesResponse =
    remoteDataSource.executeSafely(
        VerlaufChargingStationConsumptionCall(
            remoteDataSource,
            start,
            end,
            startDate,
            endDate
        )::invoke
    )
