package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufConsumptionHeatpumpValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val to: String,
    private val from: String
) {
    /**
     * `to` is passed before `from`; both are Strings, so swapping them still compiles.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoHeatPumpConsumption(
            to,
            from
        )
}
