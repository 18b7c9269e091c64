package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufPowerSystemProductionValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val to: String,
    private val from: String,
) {
    /**
     * Arguments go as `to`, then `from`; both are Strings, so a reversed order compiles.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoSolarProduction(
            to,
            from
        )
}
