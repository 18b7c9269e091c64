package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.serialactivation.SerialActivationRequestModel

class ActivateSerialNumberCall(
    private val dataSource: BkwRemoteDataSource,
    private val code: String,
    private val serialNumber: String,
    private val extAppId: String
) {
    /**
     * serialNumber is sent twice: as its own argument and inside the request model.
     */
    suspend operator fun invoke() {
        dataSource.service.registerSolarLog(
            code,
            serialNumber,
            SerialActivationRequestModel(extAppId, serialNumber)
        )
    }
}
