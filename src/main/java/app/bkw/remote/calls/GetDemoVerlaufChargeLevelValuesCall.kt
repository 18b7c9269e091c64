package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

class GetDemoVerlaufChargeLevelValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val to: String,
    private val from: String
) {
    /**
     * `to` goes before `from`; both are Strings, so a swap still compiles.
     */
    suspend operator fun invoke(): VerlaufValuesResponse =
        dataSource.service.getDemoBatteryChargeLevel(
            to,
            from
        )
}
