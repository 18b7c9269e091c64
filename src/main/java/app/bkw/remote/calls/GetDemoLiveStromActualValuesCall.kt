package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel

class GetDemoLiveStromActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String
) {
    /**
     * Unlike the user variant, only serialNumber is sent, with no token or userId.
     */
    suspend operator fun invoke(): LiveStromActualValuesResponseModel =
        dataSource.service.getDemoLiveStromActualValues(serialNumber)
}
