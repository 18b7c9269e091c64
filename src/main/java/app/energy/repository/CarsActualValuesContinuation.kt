package app.energy.repository

import app.bkw.remote.calls.GetCarsActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class CarsActualValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
    private val startDate: String,
    private val endDate: String,
) {
    /**
     * Fetches actual car values for id between startDate and endDate. executeSafely rethrows any
     * failure as an ApiException.
     */
    suspend fun invokeSuspend(): CarsActualValuesResponseModel =
        repository.remoteDataSource.executeSafely(
            GetCarsActualValuesCall(repository.remoteDataSource, id, startDate, endDate)::invoke,
        )

}
