/*
 * Fetches live Warme actual values for meterId between start and end through a
 * LiveWarmeActualValuesCall run by executeSafely.
 */
package app.energy.repository

import app.bkw.remote.calls.LiveWarmeActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel

suspend fun HomeEnergyRepository.getLiveWarmeActualValues(
    start: String,
    end: String,
    meterId: String
): LiveWarmeActualValuesResponseModel =
    remoteDataSource.executeSafely(
        LiveWarmeActualValuesCall(
            remoteDataSource,
            start,
            end,
            meterId
        )::invoke
    )
