package app.energy.repository

import app.bkw.remote.calls.GetCarsActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class CarsActualValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val accessToken: String,
    private val ldapId: String,
    private val slid: String,
) {
    /**
     * Fetches actual car values for slid of ldapId with accessToken. executeSafely rethrows any
     * failure as an ApiException.
     */
    suspend fun invokeSuspend(): CarsActualValuesResponseModel =
        repository.remoteDataSource.executeSafely(
            GetCarsActualValuesCall(repository.remoteDataSource, accessToken, ldapId, slid)::invoke,
        )

}
