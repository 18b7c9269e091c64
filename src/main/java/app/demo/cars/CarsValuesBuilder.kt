/*
 * Fetches the cars block values and the actual values for the request's demoSlid in parallel from
 * the use case's repository, and returns them as a pair with the block values first.
 */
package app.demo.cars

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

@Suppress("unused")
suspend fun buildUseCase(
    useCase: GetCarsValuesDemoUseCase,
    carRequest: GetCarsValuesDemoUseCase.Params,
): Pair<CarsBlockValuesResponseModel, CarsActualValuesResponseModel> = coroutineScope {
    val carsBlockAsync =
        async {
            useCase.repository.getCarsBlockValues(
                carRequest.demoSlid,
            )
        }

    val carsActualAsync =
        async {
            useCase.repository.getCarsActualValues(
                carRequest.demoSlid,
            )
        }

    // Under coroutineScope, a failure in either request cancels the other and is rethrown here.
    carsBlockAsync.await() to carsActualAsync.await()
}
