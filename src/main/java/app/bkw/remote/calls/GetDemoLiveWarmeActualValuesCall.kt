package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel

class GetDemoLiveWarmeActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String
) {
    /**
     * The demo variant sends only serialNumber, with no user ID or access token.
     */
    suspend operator fun invoke(): LiveWarmeActualValuesResponseModel =
        dataSource.service.getDemoLiveWarmeActualValues(serialNumber)
}
