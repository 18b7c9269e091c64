package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel

class GetLiveStromActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val userId: String,
    private val serialNo: String,
    private val tenancyId: String
) {
    /**
     * userId, serialNo and tenancyId are all Strings, so keep their order; swaps still compile.
     */
    suspend operator fun invoke(): LiveStromActualValuesResponseModel =
        dataSource.service.getUserLiveStromActualValues(userId, serialNo, tenancyId)
}
