/*
 * Fetches live Strom actual values for one meter within start and end, all passed as strings.
 */
package app.energy.repository

import app.bkw.remote.calls.GetLiveStromActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel

suspend fun HomeEnergyRepository.getLiveStromActualValues(
    start: String,
    end: String,
    meterId: String
): LiveStromActualValuesResponseModel =
    remoteDataSource.executeSafely(
        GetLiveStromActualValuesCall(
            remoteDataSource,
            start,
            end,
            meterId
        )::invoke
    )
