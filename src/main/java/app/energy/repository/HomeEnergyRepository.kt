/*
 * Gives use cases one entry point for energy data. Members either call the shared remoteDataSource
 * directly, hand a call object's bound invoke to its executeSafely, build a wrapper with this
 * repository and run it, or delegate under a different name to another function. The
 * Demo...Coroutine wrappers receive this repository and use only its remoteDataSource, so that
 * field is the one shared state. Real-account members take an access token and user id, while demo
 * members take only a plant id or serial number and, where needed, a date.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoInstallationInfoCall
import app.bkw.remote.calls.BkwRemoteDataSource
import app.bkw.remote.calls.SolarLogsCall
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse
import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse
import kotlinx.coroutines.coroutineScope

/**
 * Must stay non-private, because the Demo wrappers read repository.remoteDataSource to issue their
 * requests.
 */
class HomeEnergyRepository(
    val remoteDataSource: BkwRemoteDataSource
) {
    /**
     * coroutineScope returns only after the block and any children finish and rethrows their
     * failure; here the block is a single executeSafely call.
     */
    suspend fun getDemoInstallationInfo(plantId: String): SolarLogsResponseItem = coroutineScope {
        remoteDataSource.executeSafely(call = GetDemoInstallationInfoCall(remoteDataSource, plantId)::invoke)
    }

    suspend fun getSolarLogs(
        accessToken: String,
        userId: String
    ): List<SolarLogsResponseItem> = coroutineScope {
        remoteDataSource.executeSafely(
            call = SolarLogsCall(remoteDataSource, accessToken, userId)::invoke
        )
    }

    /**
     * The three energy-balance methods call the data source directly rather than through
     * executeSafely, so its exceptions pass through coroutineScope to the caller; they differ only
     * in the daily, monthly or yearly endpoint.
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

    // The members below are the names the use cases call; each runs the wrapper of this package
    // that makes the request (a = access token, l = ldap user id, s = serial number, d = date).
    suspend fun activateSerialNumber(accessToken: String, ldapUserId: String, slid: String, theme: String?) =
        ActivateSerialNumberContinuation(this, accessToken, ldapUserId, slid, theme.orEmpty()).invokeSuspend()

    /**
     * Overloaded by parameter count: three strings select this account variant, while a single
     * demoSlid selects the demo variant below.
     */
    suspend fun getCarsBlockValues(accessToken: String, ldapId: String, slid: String): CarsBlockValuesResponseModel =
        CarsBlockValuesContinuation(this, accessToken, ldapId, slid).invokeSuspend()

    suspend fun getCarsActualValues(accessToken: String, ldapId: String, slid: String): CarsActualValuesResponseModel =
        CarsActualValuesContinuation(this, accessToken, ldapId, slid).invokeSuspend()

    suspend fun getCarsBlockValues(demoSlid: String): CarsBlockValuesResponseModel =
        DemoCarsBlockValuesContinuation(this, demoSlid).invokeSuspend()

    suspend fun getCarsActualValues(demoSlid: String): CarsActualValuesResponseModel =
        DemoCarsActualValuesContinuation(this, demoSlid).invokeSuspend()

    /**
     * Daily demo balance; the monthly and yearly siblings follow, and only the yearly one runs a
     * Coroutine class instead of invokeSuspend.
     */
    suspend fun getDemoEnergyBalance(slid: String, date: String): EnergyBalanceValuesResponse =
        DemoEnergyBalanceDailyContinuation(this, slid, date).invokeSuspend()

    suspend fun getDemoEnergyBalanceMonthly(slid: String, date: String): EnergyBalanceValuesResponse =
        DemoEnergyBalanceMonthlyContinuation(this, slid, date).invokeSuspend()

    /**
     * Builds the wrapper and immediately calls its operator invoke; slid becomes plantId and date
     * becomes period.
     */
    suspend fun getDemoEnergyBalanceYearly(slid: String, date: String): EnergyBalanceValuesResponse =
        DemoEnergyBalanceYearlyCoroutine(this, slid, date)()

    suspend fun getDemoLiveStromActualValues(slid: String): LiveStromActualValuesResponseModel =
        DemoLiveStromActualValuesCoroutine(this, slid)()

    /**
     * Pure rename: the four methods from here pass their arguments unchanged and in the same order
     * to the matching getVerlauf function.
     */
    suspend fun getBatteryChargeLevel(accessToken: String, ldapId: String, slid: String, date: String): VerlaufValuesResponse =
        getVerlaufChargeLevelValues(accessToken, ldapId, slid, date)

    suspend fun getChargingStationConsumption(accessToken: String, ldapId: String, slid: String, date: String): VerlaufValuesResponse =
        getVerlaufChargingStationConsumptionValues(accessToken, ldapId, slid, date)

    suspend fun getHeatpumpConsumption(accessToken: String, ldapId: String, slid: String, date: String): VerlaufValuesResponse =
        getVerlaufConsumptionHeatpumpValues(accessToken, ldapId, slid, date)

    suspend fun getHouseholdConsumption(accessToken: String, ldapId: String, slid: String, date: String): VerlaufValuesResponse =
        getVerlaufConsumptionHouseholdValues(accessToken, ldapId, slid, date)

    /**
     * Unlike the four renames above, the last two build a wrapper with this repository and run its
     * invokeSuspend.
     */
    suspend fun getSolarProduction(accessToken: String, ldapId: String, slid: String, date: String): VerlaufValuesResponse =
        VerlaufPowerSystemProductionContinuation(this, accessToken, ldapId, slid, date).invokeSuspend()

    suspend fun getOverallConsumption(accessToken: String, ldapId: String, slid: String, date: String): VerlaufValuesResponse =
        VerlaufConsumptionOverallValuesContinuation(this, accessToken, ldapId, slid, date).invokeSuspend()
}
