package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.serialactivation.SerialActivationRequestModel

class ActivateSerialNumberCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String,
    private val serialNumber: String
) {
    /**
     * userId is sent twice: as its own argument and inside the request model.
     */
    suspend operator fun invoke() {
        dataSource.service.registerSolarLog(
            token,
            userId,
            SerialActivationRequestModel(serialNumber, userId)
        )
    }
}
