/*
 * Fetches a user's current live electricity values for one serial number, using the access token
 * and user id.
 */
package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel

class GetLiveStromActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String,
    private val serialNumber: String
) {
    /**
     * Arguments go in the order token, userId, serialNumber, matching the service method's
     * positional parameters.
     */
    suspend operator fun invoke(): LiveStromActualValuesResponseModel =
        dataSource.service.getUserLiveStromActualValues(token, userId, serialNumber)
}
