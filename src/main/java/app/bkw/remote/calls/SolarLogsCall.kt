package app.bkw.remote.calls

import app.data.local.datasource.EnergyRemoteDataSource
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem

internal class SolarLogsCall(
    private val dataSource: EnergyRemoteDataSource,
    private val token: String,
    private val userId: String
) {
    /**
     * Returns the service list as is; service failures propagate uncaught.
     */
    suspend operator fun invoke(): List<SolarLogsResponseItem> =
        dataSource.service.getUserSolarLogs(token, userId)
}
