package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufConsumptionHeatpumpValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String,
    private val day: String
) {
    /**
     * `serialNumber` is passed before `day`; both are Strings, so swapping them still compiles.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoHeatPumpConsumption(
            serialNumber,
            day
        )
}
