/*
 * Fetches car block values for slid under ldapId by passing the access token straight to the
 * remote data source, with no executeSafely wrapping at this level.
 */
package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel

class CarsBlockValuesContinuation(
    private val repository: HomeEnergyRepository,
    private val accessToken: String,
    private val ldapId: String,
    private val slid: String,
) {
    suspend fun invokeSuspend(): CarsBlockValuesResponseModel =
        repository.remoteDataSource.getCarsBlockValues(accessToken, ldapId, slid)

}
