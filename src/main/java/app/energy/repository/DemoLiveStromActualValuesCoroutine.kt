/*
 * Fetches live Strom actual values for one demo plant; the repository creates it per request and
 * calls it through operator invoke.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoLiveStromActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel

class DemoLiveStromActualValuesCoroutine(
    private val repository: HomeEnergyRepository,
    private val plantId: String
) {
    suspend operator fun invoke(): LiveStromActualValuesResponseModel {
        // Only the bound invoke is passed, so the request runs when executeSafely calls it.
        return repository.remoteDataSource.executeSafely(
            call = GetDemoLiveStromActualValuesCall(
                repository.remoteDataSource,
                plantId
            )::invoke
        )
    }
}
