package app.energy.repository

import app.bkw.remote.calls.ActivateSerialNumberCall

class ActivateSerialNumberContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
    private val startDate: String,
    private val endDate: String,
    private val resolution: String,
) {
    /**
     * Runs the activation call through executeSafely, so any failure reaches the caller as an
     * ApiException.
     */
    suspend fun invokeSuspend(): Unit =
        repository.remoteDataSource.executeSafely(
            ActivateSerialNumberCall(repository.remoteDataSource, id, startDate, endDate)::invoke,
        )

}
