package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse

class DemoEnergyBalanceMonthlyContinuation(
    private val repository: HomeEnergyRepository,
    private val id: String,
    private val startDate: String,
) {
    /**
     * Same shape as the daily demo call: id and start date, with no end date.
     */
    suspend fun invokeSuspend(): EnergyBalanceValuesResponse =
        repository.remoteDataSource.getDemoEnergyBalanceMonthlyValues(id, startDate)

}
