package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse

class DemoEnergyBalanceMonthlyContinuation(
    private val repository: HomeEnergyRepository,
    private val slid: String,
    private val date: String,
) {
    /**
     * Same shape as the daily demo call: slid and the date, with no end date.
     */
    suspend fun invokeSuspend(): EnergyBalanceValuesResponse =
        repository.remoteDataSource.getDemoEnergyBalanceMonthlyValues(slid, date)

}
