package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel

class DemoCarsBlockValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val demoSlid: String,
) {
    /**
     * Needs only demoSlid. No executeSafely wrapping is added here.
     */
    suspend fun invokeSuspend(): CarsBlockValuesResponseModel =
        repository.remoteDataSource.getDemoCarsBlockValues(demoSlid)

}
