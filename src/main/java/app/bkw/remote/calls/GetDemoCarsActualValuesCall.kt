package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class GetDemoCarsActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val tenancyId: String
) {
    /**
     * The demo lookup needs only tenancyId, with no evseId or serial number.
     */
    suspend operator fun invoke(): CarsActualValuesResponseModel =
        dataSource.service.getDemoCarsActualValues(tenancyId)
}
