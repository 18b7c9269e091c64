/*
 * Declares the HTTP endpoints that Retrofit turns into calls for solar log data: listing and
 * registering logs, live values, daily series, energy balances per day, month or year, and the
 * theme. Most endpoints come in two forms. The users/{LDAP_USER_ID} form needs an Authorization
 * header and the user id. The demo/ form is keyed only by serial number and sends no header. Each
 * method takes a Continuation and returns Object, which is the suspend-call shape Retrofit
 * supports. Paths are relative to the base URL of the Retrofit instance that builds the
 * implementation.
 */
package app.data.remote.api;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;
import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo;
import com.pelvanix.bkwhomeenergy.data.remote.model.serialactivation.SerialActivationRequestModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface SolarLogsApi {

    @GET("users/{LDAP_USER_ID}/solarlogs")
    public abstract Object getUserSolarLogs(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        Continuation<? super List<SolarLogsResponseItem>> c
    );

    /**
     * Returns a single item rather than a list, and sends no Authorization header, unlike the user
     * listing.
     */
    @GET("demo/solarlogs/{SERIAL_NUMBER}")
    public abstract Object getDemoSolarLog(@Path("SERIAL_NUMBER") String serialNumber, Continuation<? super SolarLogsResponseItem> c);

    @GET
    public abstract Object getUserInfo(@Url String url, @Header(value = "Authorization") String authHeader, Continuation<? super UserInfo> c);

    /**
     * Same path as getUserSolarLogs; it differs by its POST annotation and the serialized request
     * body. The Unit result discards any response body.
     */
    @POST("users/{LDAP_USER_ID}/solarlogs")
    public abstract Object registerSolarLog(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Body SerialActivationRequestModel serialActivationRequestModel, Continuation<? super Unit> c
    );

    /**
     * Live electricity values for one serial number of the user. The result is the decoded body
     * itself, so an HTTP error status surfaces as a thrown HttpException rather than a value.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/actualValues/electricity")
    public abstract Object getUserLiveStromActualValues(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, Continuation<? super LiveStromActualValuesResponseModel> c
    );

    /**
     * Same identifiers as the electricity call, but it reads the heat values into their own
     * response type.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/actualValues/heat")
    public abstract Object getUserLiveWarmeActualValues(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, Continuation<? super LiveWarmeActualValuesResponseModel> c
    );

    /**
     * DAY is inserted into the path as given, so the caller must format it the way the server
     * expects. Heat pump, battery, household, overall, charging station and solar production all
     * decode to VerlaufValuesResponse, so one parser handles every daily series.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/consumption/power/heatpump")
    public abstract Object getUserHeatPumpConsumption(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> c
    );

    /**
     * Uses the same series type as the power endpoints, even though it reads a charge level.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/battery/chargeLevel")
    public abstract Object getUserBatteryChargeLevel(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> c
    );

    /**
     * Current mobility values. Like the other body-typed calls, it throws on a non-2xx status.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/actualValues/mobility")
    public abstract Object getUserCarsActualValues(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, Continuation<? super CarsActualValuesResponseModel> c
    );

    /**
     * Wrapping the result in Response means the call resumes even on an error status. The caller
     * must check isSuccessful(), because body() is null in that case.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/blockValues/mobility")
    public abstract Object getUserCarsBlockValues(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, Continuation<? super Response<CarsBlockValuesResponseModel>> c
    );

    /**
     * Household share of the daily consumption. It differs from the overall call only in its last
     * path segment.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/consumption/power/household")
    public abstract Object getUserHouseholdConsumption(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> c
    );

    /**
     * Overall daily consumption, which is the sibling of the household and heat pump paths.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/consumption/power/overall")
    public abstract Object getUserOverallConsumption(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> c
    );

    /**
     * Here the segment order is chargingStation/power/consumption, unlike the
     * consumption/power/... pattern of the other consumption calls.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/chargingStation/power/consumption")
    public abstract Object getUserChargingStationConsumption(
            @Header(value = "Authorization") String authHeader,
            @Path("LDAP_USER_ID") String ldapUserId,
            @Path("SERIAL_NUMBER") String serialNumber,
            @Path("DAY") String day,
            Continuation<? super VerlaufValuesResponse> c
    );

    /**
     * The energy balance calls, for day, month and year, are all Response-wrapped, so status and
     * headers stay visible and errors don't throw.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/energyBalance")
    public abstract Object getUserDailyEnergyBalance(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("DAY") String day,
        Continuation<? super Response<EnergyBalanceValuesResponse>> c
    );

    /**
     * MONTH fills the placeholder under monthlyValues; the response type is the same as for the
     * daily balance.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/monthlyValues/{MONTH}/energyBalance")
    public abstract Object getUserMonthlyEnergyBalance(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("MONTH") String month,
        Continuation<? super Response<EnergyBalanceValuesResponse>> c
    );

    /**
     * YEAR fills the placeholder under yearlyValues.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/yearlyValues/{YEAR}/energyBalance")
    public abstract Object getUserYearlyEnergyBalance(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("YEAR") String year,
        Continuation<? super Response<EnergyBalanceValuesResponse>> c
    );

    /**
     * Daily solar production, parsed like the consumption series.
     */
    @GET("users/{LDAP_USER_ID}/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/solarPowerSystem/power/production")
    public abstract Object getUserSolarProduction(
        @Header(value = "Authorization") String authHeader, @Path("LDAP_USER_ID") String ldapUserId,
        @Path("SERIAL_NUMBER") String serialNumber, @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> c
    );

    /**
     * It is the only user call without an LDAP id in its path, so the Authorization header is its
     * sole user-specific input.
     */
    @GET("users/theme")
    public abstract Object getUserTheme(@Header(value = "Authorization") String authHeader, Continuation<? super Response<String>> c);

    /**
     * The demo calls mirror the user paths under demo/ and take only the serial number, plus the
     * day, month or year where one applies.
     */
    @GET("demo/solarlogs/{SERIAL_NUMBER}/actualValues/electricity")
    public abstract Object getDemoLiveStromActualValues(
        @Path("SERIAL_NUMBER") String serialNumber,
        Continuation<? super LiveStromActualValuesResponseModel> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/actualValues/heat")
    public abstract Object getDemoLiveWarmeActualValues(
        @Path("SERIAL_NUMBER") String serialNumber,
        Continuation<? super LiveWarmeActualValuesResponseModel> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/consumption/power/heatpump")
    public abstract Object getDemoHeatPumpConsumption(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/battery/chargeLevel")
    public abstract Object getDemoBatteryChargeLevel(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/actualValues/mobility")
    public abstract Object getDemoCarsActualValues(
        @Path("SERIAL_NUMBER") String serialNumber,
        Continuation<? super CarsActualValuesResponseModel> continuation
    );

    /**
     * Response-wrapped like its user counterpart, so the caller checks the status before reading
     * the body.
     */
    @GET("demo/solarlogs/{SERIAL_NUMBER}/blockValues/mobility")
    public abstract Object getDemoCarsBlockValues(
        @Path("SERIAL_NUMBER") String serialNumber,
        Continuation<? super Response<CarsBlockValuesResponseModel>> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/consumption/power/household")
    public abstract Object getDemoHouseholdConsumption(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/consumption/power/overall")
    public abstract Object getDemoOverallConsumption(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> continuation
    );

    /**
     * It keeps the same chargingStation segment order as the user variant.
     */
    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/chargingStation/power/consumption")
    public abstract Object getDemoChargingStationConsumption(
            @Path("SERIAL_NUMBER") String serialNumber,
            @Path("DAY") String day,
            Continuation<? super VerlaufValuesResponse> continuation
    );

    /**
     * The demo energy balances also return Response, so an error status doesn't throw.
     */
    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/energyBalance")
    public abstract Object getDemoDailyEnergyBalance(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("DAY") String day,
        Continuation<? super Response<EnergyBalanceValuesResponse>> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/monthlyValues/{MONTH}/energyBalance")
    public abstract Object getDemoMonthlyEnergyBalance(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("MONTH") String month,
        Continuation<? super Response<EnergyBalanceValuesResponse>> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/yearlyValues/{YEAR}/energyBalance")
    public abstract Object getDemoYearlyEnergyBalance(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("YEAR") String year,
        Continuation<? super Response<EnergyBalanceValuesResponse>> continuation
    );

    @GET("demo/solarlogs/{SERIAL_NUMBER}/dailyValues/{DAY}/solarPowerSystem/power/production")
    public abstract Object getDemoSolarProduction(
        @Path("SERIAL_NUMBER") String serialNumber,
        @Path("DAY") String day,
        Continuation<? super VerlaufValuesResponse> continuation
    );

    /**
     * It takes no input at all; the path alone selects the demo theme.
     */
    @GET("demo/theme")
    public abstract Object getDemoTheme(Continuation<? super Response<String>> continuation);
}
