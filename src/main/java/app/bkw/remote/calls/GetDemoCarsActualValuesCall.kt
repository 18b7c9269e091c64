package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class GetDemoCarsActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val serialNumber: String
) {
    /**
     * The demo lookup needs only serialNumber, with no token or user id.
     */
    suspend operator fun invoke(): CarsActualValuesResponseModel =
        dataSource.service.getDemoCarsActualValues(serialNumber)
}
