/*
 * Fetches demo battery charge-level history for one serial number and day, with no token or user
 * id.
 */
package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufChargeLevelValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String,
    private val day: String
) {
    /**
     * The day string is passed on unchanged, after serialNumber.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoBatteryChargeLevel(
            serialNumber,
            day
        )
}
