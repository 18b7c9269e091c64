/*
 * Binds token, user id and serial number once; each invoke sends them in one live Warme
 * actual-values request.
 */
package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel

internal class LiveWarmeActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String,
    private val serialNumber: String
) {
    /**
     * Nothing is caught here, so service exceptions reach the caller.
     */
    suspend operator fun invoke(): LiveWarmeActualValuesResponseModel =
        dataSource.service.getUserLiveWarmeActualValues(token, userId, serialNumber)
}
