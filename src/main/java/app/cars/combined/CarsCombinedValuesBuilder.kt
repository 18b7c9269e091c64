/*
 * Fetches a car's block values and actual values concurrently through the use case's repository,
 * both with the same access token, ldapId and slid, and returns them together as one pair.
 */
package app.cars.combined

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CarsCombinedValuesBuilder(
    private val useCase: GetCarsCombinedValuesUseCase,
    private val params: GetCarsCombinedValuesUseCase.Params
) {
    suspend fun build(): Pair<CarsBlockValuesResponseModel, CarsActualValuesResponseModel> =
        coroutineScope {
            val blockValuesResult = async {
                useCase.repository.getCarsBlockValues(
                    accessToken = params.accessToken,
                    ldapId = params.ldapId,
                    slid = params.slid,
                )
            }
            val actualValuesResult = async {
                useCase.repository.getCarsActualValues(
                    accessToken = params.accessToken,
                    ldapId = params.ldapId,
                    slid = params.slid,
                )
            }
            // Both requests already run from their async calls, so awaiting the block values first
            // does not serialize them.
            return@coroutineScope blockValuesResult.await() to actualValuesResult.await()
        }
}
