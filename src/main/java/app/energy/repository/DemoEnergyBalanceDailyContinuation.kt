package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse

class DemoEnergyBalanceDailyContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
    private val startDate: String,
) {
    /**
     * Only a start date is passed, since the demo daily values take no end date.
     */
    suspend fun invokeSuspend(): EnergyBalanceValuesResponse =
        repository.remoteDataSource.getDemoEnergyBalanceDailyValues(id, startDate)

}
