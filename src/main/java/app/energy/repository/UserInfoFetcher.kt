/*
 * Fetches UserInfo by running a UserInfoCall, built from remoteDataSource, start and end, through
 * remoteDataSource.executeSafely.
 */
package app.energy.repository

import app.bkw.remote.calls.UserInfoCall
import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo

suspend fun HomeEnergyRepository.getUserInfo(
    start: String,
    end: String
): UserInfo =
    remoteDataSource.executeSafely(
        UserInfoCall(
            remoteDataSource,
            start,
            end
        )::invoke
    )
