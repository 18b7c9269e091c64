package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem

class GetDemoInstallationInfoCall(
    private val dataSource: BkwRemoteDataSource,
    private val tenancyId: String
) {
    /**
     * The demo variant sends only tenancyId, with no serial number.
     */
    suspend operator fun invoke(): SolarLogsResponseItem =
        dataSource.service.getDemoSolarLog(tenancyId)
}
