/*
 * Fetches demo daily energy balance values for slid on date; only slid and date are passed, with
 * no access token or ldapId.
 */
package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse

class DemoEnergyBalanceDailyContinuation(
    private val repository: HomeEnergyRepository,
    private val slid: String,
    private val date: String,
) {
    suspend fun invokeSuspend(): EnergyBalanceValuesResponse =
        repository.remoteDataSource.getDemoEnergyBalanceDailyValues(slid, date)

}
