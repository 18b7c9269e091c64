/*
 * Fetches yearly demo energy-balance values for a plant and period by calling the data source
 * directly, so its exceptions reach the caller unchanged.
 */
package app.energy.repository

import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse

class DemoEnergyBalanceYearlyCoroutine(
    private val repository: HomeEnergyRepository,
    private val plantId: String,
    private val period: String
) {
    suspend operator fun invoke(): EnergyBalanceValuesResponse {
        return repository.remoteDataSource.getDemoEnergyBalanceYearlyValues(plantId, period)
    }
}
