/*
 * Activates a serial number for slid under ldapId by running ActivateSerialNumberCall through
 * executeSafely on the repository's remote data source.
 */
package app.energy.repository

import app.bkw.remote.calls.ActivateSerialNumberCall

class ActivateSerialNumberContinuation(
    private val repository: HomeEnergyRepository,
    private val accessToken: String,
    private val ldapId: String,
    private val slid: String,
    private val theme: String,
) {
    /**
     * The result is Unit, so only completion or a thrown failure reaches the caller.
     */
    suspend fun invokeSuspend(): Unit =
        repository.remoteDataSource.executeSafely(
            ActivateSerialNumberCall(repository.remoteDataSource, accessToken, ldapId, slid)::invoke,
        )

}
