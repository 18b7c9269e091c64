/*
 * Builds the API client through the app's own providers and checks the results the use cases and
 * the repository give. The chain runs Moshi, HTTP cache, logging and curl interceptors, OkHttp
 * client, Retrofit, API service and then the repository, all pointed at an ApiServer on loopback.
 * setUp registers one token for USER_WITH_PV, then sets RetrofitProvider.baseUrl to the server
 * before any provider builds a client. The first test unwraps successes from Either.Right for the
 * user and demo routes. The second checks failures: Either.Left carrying an ApiException subtype,
 * or an exception thrown with its message.
 */
package app.net

import android.net.ConnectivityManager
import app.bkw.remote.calls.SolarApiProvider
import app.core.ApiException
import app.di.providers.ApiServiceProvider
import app.di.providers.CurlInterceptorProvider
import app.di.providers.HttpCacheProvider
import app.di.providers.LoggingInterceptorProvider
import app.di.providers.MoshiProvider
import app.di.providers.OkHttpClientProvider
import app.di.providers.RetrofitModule
import app.di.providers.RetrofitProvider
import app.energy.repository.HomeEnergyRepository
import app.energy.repository.ViewModelBindingFactory
import app.session.demo.SolarLogsDemoUseCase
import app.usecase.user.GetSolarLogsUseCase
import app.util.either.Either
import app.util.toAuthorization
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/** The API client as the providers build it, against the API stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class NetworkChainTest {

    private lateinit var server: ApiServer
    private lateinit var repository: HomeEnergyRepository

    @Before
    fun setUp() {
        server = ApiServer()
        // Only "tok" is known to the server, so the call made with "old" in the failure test is
        // refused with 401.
        server.registerToken("tok", ApiServer.USER_WITH_PV)
        // Assigned before the Retrofit provider is constructed below, so every request goes to the
        // server just started.
        RetrofitProvider.baseUrl = server.baseUrl()
        val context = RuntimeEnvironment.getApplication()
        val module = RetrofitModule()
        // typed casts each raw provider to the generic provider type that the next constructor
        // expects.
        val moshi = typed<Moshi>(MoshiProvider(module))
        val client = OkHttpClientProvider(module, { context }, typed(HttpCacheProvider(module) { context }),
            typed(LoggingInterceptorProvider(module)), typed(CurlInterceptorProvider(module)), moshi)
        val api = ApiServiceProvider(module, typed(RetrofitProvider(module, typed(client), moshi)))
        // The factory's get() returns a general type, so the cast picks out the repository the use
        // cases need.
        repository = ViewModelBindingFactory(SolarApiProvider(typed(api))).get() as HomeEnergyRepository
    }

    /** The providers implement the provider type raw, as the component takes them. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: javax.inject.Provider<*>) = provider as javax.inject.Provider<T>

    @After
    fun tearDown() = server.stop()

    /**
     * runBlocking waits for the suspending use case; the token goes through toAuthorization, and
     * the user id is always USER_WITH_PV.
     */
    private fun solarLogs(token: String) =
        runBlocking { GetSolarLogsUseCase(repository)(GetSolarLogsUseCase.Params(token.toAuthorization(), ApiServer.USER_WITH_PV)) }

    @Test
    fun userAndDemoRoutesAreAnsweredAndParsed() {
        // A success is Either.Right whose b holds the list; single() fails the test unless exactly
        // one solar log comes back.
        val logs = (solarLogs("tok") as Either.Right<*, *>).b as List<*>
        assertEquals(ApiServer.USER_SERIAL, (logs.single() as com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem).serialNumber)

        // demoSlid selects the demo installation, and the serial returned must equal the one
        // requested.
        val demo = runBlocking { SolarLogsDemoUseCase(repository)(SolarLogsDemoUseCase.Params().apply { demoSlid = "1351202505" }) }
        assertEquals("1351202505", (demo as Either.Right<*, *>).b.let { (it as com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem).serialNumber })
    }

    @Test
    fun failuresReachTheScreensAsTheirApiExceptions() {
        // The cast fails the test if the Left carries any other ApiException subtype than an HTTP
        // error.
        val unauthorized = (solarLogs("old") as Either.Left<*, *>).a as ApiException.HttpErrorException
        assertEquals(401, unauthorized.code)

        // getDemoEnergyBalance throws instead of returning an Either, so runCatching keeps the
        // exception; the date is one the server has no data for.
        val unknown = runBlocking { runCatching { repository.getDemoEnergyBalance(ApiServer.DEMO_SERIAL, "1990-05-01") } }
        assertEquals("Keine Daten für diese Auswahl", unknown.exceptionOrNull()!!.message)

        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // With no active network in the Robolectric shadow, the same call with the valid token
        // must come back as NoConnectionException.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertTrue((solarLogs("tok") as Either.Left<*, *>).a is ApiException.NoConnectionException)
    }
}
