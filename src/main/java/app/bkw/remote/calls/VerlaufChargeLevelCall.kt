package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

internal class VerlaufChargeLevelCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String,
    private val serialNumber: String,
    private val day: String
) {
    /**
     * serialNumber and day pass through unvalidated; other values need a new instance.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getUserBatteryChargeLevel(token, userId, serialNumber, day)
}
