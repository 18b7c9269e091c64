/*
 * Fetches a user's current car values for one serial number, authenticated by token and user id.
 */
package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class GetCarsActualValuesCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String,
    private val serialNumber: String
) {
    /**
     * Nothing is caught here, so any failure from the service call reaches the caller.
     */
    suspend operator fun invoke(): CarsActualValuesResponseModel =
        dataSource.service.getUserCarsActualValues(token, userId, serialNumber)
}
