/*
 * Fetches Verlauf charge level values; the call receives the start/end pair and then a separate
 * startDate/endDate pair, in that order.
 */
package app.energy.repository

import app.bkw.remote.calls.VerlaufChargeLevelCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

suspend fun HomeEnergyRepository.getVerlaufChargeLevelValues(
    start: String,
    end: String,
    startDate: String,
    endDate: String
): VerlaufValuesResponse =
    remoteDataSource.executeSafely(
        VerlaufChargeLevelCall(
            remoteDataSource,
            start,
            end,
            startDate,
            endDate
        )::invoke
    )
