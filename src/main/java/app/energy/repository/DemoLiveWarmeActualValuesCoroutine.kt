/*
 * Fetches live Warme actual values for one demo plant; callers run it as a function through its
 * operator invoke.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoLiveWarmeActualValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel

class DemoLiveWarmeActualValuesCoroutine(
    private val repository: HomeEnergyRepository,
    private val plantId: String
) {
    suspend operator fun invoke(): LiveWarmeActualValuesResponseModel {
        // Builds the call object and hands only its bound invoke to executeSafely, which runs the
        // request.
        return repository.remoteDataSource.executeSafely(
            call = GetDemoLiveWarmeActualValuesCall(
                repository.remoteDataSource,
                plantId
            )::invoke
        )
    }
}
