package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel

class GetDemoLiveWarmeActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val tenancyId: String
) {
    /**
     * The demo variant sends only tenancyId, with no user ID or serial number.
     */
    suspend operator fun invoke(): LiveWarmeActualValuesResponseModel =
        dataSource.service.getDemoLiveWarmeActualValues(tenancyId)
}
