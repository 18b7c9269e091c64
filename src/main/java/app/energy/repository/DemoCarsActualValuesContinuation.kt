package app.energy.repository

import app.bkw.remote.calls.GetDemoCarsActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel

class DemoCarsActualValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val demoSlid: String,
) {
    /**
     * The demo variant takes only demoSlid and no date range. Failures still surface as ApiException.
     */
    suspend fun invokeSuspend(): CarsActualValuesResponseModel =
        repository.remoteDataSource.executeSafely(
            GetDemoCarsActualValuesCall(repository.remoteDataSource, demoSlid)::invoke,
        )

}
