package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel

class DemoCarsBlockValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
) {
    /**
     * Needs only id. No executeSafely wrapping is added here.
     */
    suspend fun invokeSuspend(): CarsBlockValuesResponseModel =
        repository.remoteDataSource.getDemoCarsBlockValues(id)

}
