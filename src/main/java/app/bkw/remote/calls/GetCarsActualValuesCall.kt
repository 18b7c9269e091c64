package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class GetCarsActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val evseId: String,
    private val serialNo: String,
    private val tenancyId: String
) {
    /**
     * All three IDs are Strings, so a swapped argument order would still compile.
     */
    suspend operator fun invoke(): CarsActualValuesResponseModel =
        dataSource.service.getUserCarsActualValues(evseId, serialNo, tenancyId)
}
