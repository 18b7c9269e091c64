package app.energy.repository

import app.bkw.remote.calls.GetDemoInstallationInfoCall
import app.energy.remote.calls.RemoteDataSource
import app.bkw.remote.calls.SolarLogsCall
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import kotlinx.coroutines.coroutineScope

/**
 * remoteDataSource is public because the Demo* coroutine classes reach it directly through this
 * repository.
 */
class HomeEnergyRepository(
    val remoteDataSource: RemoteDataSource
) {
    /**
     * The demo lookup needs only a plantId. No token or user id is passed.
     */
    suspend fun getDemoInstallationInfo(plantId: String): SolarLogsResponseItem = coroutineScope {
        remoteDataSource.executeSafely(call = GetDemoInstallationInfoCall(remoteDataSource, plantId))
    }

    suspend fun getSolarLogs(
        accessToken: String,
        userId: String
    ): List<SolarLogsResponseItem> = coroutineScope {
        remoteDataSource.executeSafely(
            call = SolarLogsCall(remoteDataSource, accessToken, userId)
        )
    }

    /**
     * Unlike the two calls above, the energy balance methods go straight to the data source
     * without executeSafely. Any error handling that wrapper gives does not apply here.
     */
    suspend fun getEnergyBalanceDailyValues(
        jwtToken: String,
        userId: String,
        plantId: String,
        period: String
    ): EnergyBalanceValuesResponse = coroutineScope {
        remoteDataSource.getEnergyBalanceDailyValues(jwtToken, userId, plantId, period)
    }

    suspend fun getEnergyBalanceMonthlyValues(
        jwtToken: String,
        userId: String,
        plantId: String,
        period: String
    ): EnergyBalanceValuesResponse = coroutineScope {
        remoteDataSource.getEnergyBalanceMonthlyValues(jwtToken, userId, plantId, period)
    }

    suspend fun getEnergyBalanceYearlyValues(
        jwtToken: String,
        userId: String,
        plantId: String,
        period: String
    ): EnergyBalanceValuesResponse = coroutineScope {
        remoteDataSource.getEnergyBalanceYearlyValues(jwtToken, userId, plantId, period)
    }
}
