package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel

class GetDemoLiveStromActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val tenancyId: String
) {
    /**
     * Unlike the user variant, only tenancyId is sent, with no userId or serialNo.
     */
    suspend operator fun invoke(): LiveStromActualValuesResponseModel =
        dataSource.service.getDemoLiveStromActualValues(tenancyId)
}
