package app.bkw.remote.calls

import app.data.local.datasource.EnergyRemoteDataSource
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem

class GetDemoInstallationInfoCall(
    private val dataSource: EnergyRemoteDataSource,
    private val tenancyId: String
) {
    /**
     * The demo variant sends only tenancyId, with no serial number.
     */
    suspend operator fun invoke(): SolarLogsResponseItem =
        dataSource.service.getDemoSolarLog(tenancyId)
}
