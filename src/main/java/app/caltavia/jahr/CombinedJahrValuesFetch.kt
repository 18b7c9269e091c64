/*
 * Fetches one user's yearly energy balance and solar logs in parallel for
 * GetCaltaviaCombinedJahrValuesUseCase.execute, which passes itself and its Params.
 */
package app.caltavia.jahr

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The pair's elements are nullable, and each repository result is placed in the pair unchanged.
 */
suspend fun buildUseCase(
    useCase: GetCaltaviaCombinedJahrValuesUseCase,
    params: GetCaltaviaCombinedJahrValuesUseCase.Params,
): Pair<
    EnergyBalanceValuesResponse?,
    List<SolarLogsResponseItem>?,
> {
    return coroutineScope {
        // Both requests are started concurrently and awaited in order.
        val getEnergyBalanceYearlyValuesDeferred =
            async {
                // Only this request needs slid and the date; all arguments are positional Strings
                // taken from params.
                useCase.repository.getEnergyBalanceYearlyValues(
                    params.accessToken,
                    params.ldapId,
                    params.slid,
                    params.date,
                )
            }
        val getSolarLogsDeferred =
            async {
                // The solar-log request sends just the token and ldapId, so its result does not
                // depend on the chosen year.
                useCase.repository.getSolarLogs(
                    params.accessToken,
                    params.ldapId,
                )
            }

        // If either request throws, coroutineScope cancels the other one and rethrows, so a
        // partial pair is never returned.
        Pair(
            getEnergyBalanceYearlyValuesDeferred.await(),
            getSolarLogsDeferred.await(),
        )
    }
}
