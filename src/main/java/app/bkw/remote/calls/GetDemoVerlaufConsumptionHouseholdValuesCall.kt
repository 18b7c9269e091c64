package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufConsumptionHouseholdValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val to: String,
    private val from: String
) {
    /**
     * Keep `to` ahead of `from`; both are Strings, so a swap would still compile.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoHouseholdConsumption(
            to,
            from
        )
}
