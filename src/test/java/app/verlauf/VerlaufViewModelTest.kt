package app.verlauf

import android.net.Uri
import android.os.Looper
import app.di.component.AppComponent
import app.di.providers.ApplicationModule
import app.di.providers.FirebaseModule
import app.di.providers.ProvidersModule
import app.di.providers.RetrofitModule
import app.di.providers.RetrofitProvider
import app.injection.BaseApplication
import app.prefs.Preferences
import app.security.AuthStateManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreProvider
import java.net.URL
import java.time.LocalDate

/** The history view model as the app's graph builds it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VerlaufViewModelTest {

    private val api = ApiServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private val today = LocalDate.now().toString()
    private val series = listOf("batteryChargeLevel" to "battery/chargeLevel", "chargingStationConsumption" to "chargingStation/power/consumption",
        "heatpumpConsumption" to "consumption/power/heatpump", "householdConsumption" to "consumption/power/household",
        "solarProduction" to "solarPowerSystem/power/production", "overallConsumption" to "consumption/power/overall")

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        RetrofitProvider.baseUrl = api.baseUrl()
    }

    @After
    fun tearDown() = api.stop()

    private fun viewModel(): VerlaufViewModel {
        val component = AppComponent(ApplicationModule(), ProvidersModule(), RetrofitModule(), FirebaseModule(), app, null)
        return component.viewModelFactoryProvider.get().create(VerlaufViewModel::class.java)
    }

    /** The body the view model hands the page, read back as one object. */
    private fun page(load: (VerlaufViewModel) -> Unit): JSONObject {
        val model = viewModel()
        var body: String? = null
        model.messages.observeForever { body = it }
        load(model)
        val end = System.currentTimeMillis() + 10_000
        while (body == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return JSONObject("{$body}")
    }

    private fun assertSeriesOf(path: String, body: JSONObject, token: String?) {
        assertEquals(today, body.getString("day"))
        for ((key, route) in series) {
            val call = URL(api.baseUrl() + "$path/dailyValues/$today/$route").openConnection()
            token?.let { call.setRequestProperty("Authorization", "Bearer $it") }
            val expected = JSONObject(call.getInputStream().reader().readText()).getJSONArray("values")
            val values = body.getJSONObject(key).getJSONArray("values")
            assertEquals(key, expected.length(), values.length())
            assertEquals(key, expected.getJSONObject(0).getDouble("value"), values.getJSONObject(0).getDouble("value"), 0.0)
        }
    }

    @Test
    fun userGetsTheSixSeriesOfTheDayOfTheirInstallation() {
        api.registerToken("tok", ApiServer.USER_WITH_PV)
        val config = AuthorizationServiceConfiguration(Uri.parse("https://localhost:8443/auth"), Uri.parse("https://localhost:8443/token"))
        val request = AuthorizationRequest.Builder(config, "app", ResponseTypeValues.CODE, Uri.parse("app:/cb")).build()
        val auth = AuthorizationResponse.Builder(request).setAuthorizationCode("code").build()
        val token = TokenResponse.Builder(auth.createTokenExchangeRequest()).setAccessToken("tok").build()
        AuthStateManager.getInstance(app).replace(AuthState(auth, token, null))
        val prefs = AppComponent(ApplicationModule(), ProvidersModule(), RetrofitModule(), FirebaseModule(), app, null).ksPrefsProvider.get()
        Preferences.put2(prefs, "LdapUserId", ApiServer.USER_WITH_PV, null, 4)
        Preferences.put2(prefs, "Slid", ApiServer.USER_SERIAL, null, 4)

        assertSeriesOf("users/${ApiServer.USER_WITH_PV}/solarlogs/${ApiServer.USER_SERIAL}", page { it.loadVerlaufValues(today) }, "tok")
    }

    @Test
    fun demoShowsTheDemoInstallation() {
        assertSeriesOf("demo/solarlogs/${ApiServer.DEMO_SERIAL}", page { it.loadVerlaufValuesDemo(today) }, null)
    }
}
