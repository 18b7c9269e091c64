/*
 * Thin suspend wrappers over SolarLogsApi for car-block and energy-balance values. The user
 * variant is keyed by cloud token and user id, and the demo variant by serial number. Each method
 * makes exactly one service call inside the inherited executeSafely and returns the body or a
 * default model. There is no caching or shared state between calls, so calls may be made in any
 * order.
 */
package app.bkw.remote.calls

import app.data.remote.BaseRemoteDataSource
import app.data.remote.api.SolarLogsApi
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse

/**
 * Every call goes through executeSafely and substitutes a default-constructed model when body() is
 * null, so callers get an empty model rather than null.
 */
class BkwRemoteDataSource(val service: SolarLogsApi) : BaseRemoteDataSource() {

    /**
     * Arguments go to getUserCarsBlockValues in the same order; all three are Strings, so a swap
     * would still compile.
     */
    suspend fun getCarsBlockValues(userCloudToken: String, userId: String, unit: String): CarsBlockValuesResponseModel =
        executeSafely { service.getUserCarsBlockValues(userCloudToken, userId, unit).body() ?: CarsBlockValuesResponseModel() }

    /**
     * Demo calls send only the serialNumber (and a date for the balance calls); no token or userId is
     * passed, unlike the user variants.
     */
    suspend fun getDemoCarsBlockValues(serialNumber: String): CarsBlockValuesResponseModel =
        executeSafely { service.getDemoCarsBlockValues(serialNumber).body() ?: CarsBlockValuesResponseModel() }

    /**
     * The demo balance calls take no unit, so unlike the user variants no unit reaches the
     * service.
     */
    suspend fun getDemoEnergyBalanceDailyValues(serialNumber: String, date: String): EnergyBalanceValuesResponse =
        executeSafely { service.getDemoDailyEnergyBalance(serialNumber, date).body() ?: EnergyBalanceValuesResponse() }

    suspend fun getDemoEnergyBalanceMonthlyValues(serialNumber: String, date: String): EnergyBalanceValuesResponse =
        executeSafely { service.getDemoMonthlyEnergyBalance(serialNumber, date).body() ?: EnergyBalanceValuesResponse() }

    suspend fun getDemoEnergyBalanceYearlyValues(serialNumber: String, date: String): EnergyBalanceValuesResponse =
        executeSafely { service.getDemoYearlyEnergyBalance(serialNumber, date).body() ?: EnergyBalanceValuesResponse() }

    /**
     * Daily, monthly and yearly variants differ only in endpoint; date and unit are forwarded
     * unchanged, with no parsing or validation here.
     */
    suspend fun getEnergyBalanceDailyValues(userCloudToken: String, userId: String, date: String, unit: String): EnergyBalanceValuesResponse =
        executeSafely { service.getUserDailyEnergyBalance(userCloudToken, userId, date, unit).body() ?: EnergyBalanceValuesResponse() }

    /**
     * The date is passed through as given; which date form the monthly endpoint expects is left to
     * the service.
     */
    suspend fun getEnergyBalanceMonthlyValues(userCloudToken: String, userId: String, date: String, unit: String): EnergyBalanceValuesResponse =
        executeSafely { service.getUserMonthlyEnergyBalance(userCloudToken, userId, date, unit).body() ?: EnergyBalanceValuesResponse() }

    /**
     * When body() is null the default EnergyBalanceValuesResponse is returned, so an empty-looking
     * model may mean that no body arrived at all.
     */
    suspend fun getEnergyBalanceYearlyValues(userCloudToken: String, userId: String, date: String, unit: String): EnergyBalanceValuesResponse =
        executeSafely { service.getUserYearlyEnergyBalance(userCloudToken, userId, date, unit).body() ?: EnergyBalanceValuesResponse() }

}
