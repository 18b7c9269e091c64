package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufConsumptionHouseholdValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String,
    private val day: String
) {
    /**
     * Keep `serialNumber` ahead of `day`; both are Strings, so a swap would still compile.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoHouseholdConsumption(
            serialNumber,
            day
        )
}
