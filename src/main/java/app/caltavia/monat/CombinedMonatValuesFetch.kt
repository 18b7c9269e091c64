package app.caltavia.monat

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CombinedMonatValuesFetch(private val useCase: CaltaviaUseCase, private val queryParams: CaltaviaUseCase.CaltaviaQueryParams) {

    /**
     * Both requests run in parallel within this scope. If either throws, the other is cancelled
     * and the exception leaves invoke, so no partial pair is returned.
     */
    suspend operator fun invoke(): Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>> = coroutineScope {
        val energyBalance = async {
            useCase.repository.getEnergyBalanceMonthlyValues(
                accessToken = queryParams.accessToken,
                ldapId = queryParams.ldapId,
                slId = queryParams.slid,
                date = queryParams.date
            )
        }
        val solarLogs = async {
            useCase.repository.getSolarLogs(
                accessToken = queryParams.accessToken,
                ldapId = queryParams.ldapId
            )
        }
        energyBalance.await() to solarLogs.await()
    }
}
