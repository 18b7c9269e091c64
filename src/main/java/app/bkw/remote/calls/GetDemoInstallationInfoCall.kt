package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem

class GetDemoInstallationInfoCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String
) {
    /**
     * The demo variant sends only serialNumber, with no access token.
     */
    suspend operator fun invoke(): SolarLogsResponseItem =
        dataSource.service.getDemoSolarLog(serialNumber)
}
