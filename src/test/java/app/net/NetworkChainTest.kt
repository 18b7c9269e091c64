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
import app.session.demo.DemoSessionUseCase
import app.usecase.user.LdapUserUseCase
import app.util.either.Either
import app.util.toAuthorization
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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

/** The API client as the providers build it, against a small loopback server. */
@RunWith(RobolectricTestRunner::class)
class NetworkChainTest {

    private val log = """{"serialNumber":"%s","hasSolarPowerSystem":true,"hasBattery":false,"hasChargerStation":false,"hasHeatpumpMeasurement":false,"heatPumpType":"NONE"}"""
    private lateinit var server: HttpServer
    private lateinit var repository: HomeEnergyRepository
    private var forbiddenOnce = false

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/") { ex ->
            val path = ex.requestURI.path.removePrefix("/api/v1/")
            val (code, body) = when {
                forbiddenOnce -> { forbiddenOnce = false; ex.responseHeaders.add("Retry-After", "0"); 403 to "{}" }
                path.startsWith("users/") && ex.requestHeaders.getFirst("Authorization") != "Bearer tok" -> 401 to "token expired"
                path == "users/u1/solarlogs" -> 200 to "[${log.format("77")}]"
                path.startsWith("demo/solarlogs/") && path.count { it == '/' } == 2 -> 200 to log.format(path.substringAfterLast('/'))
                else -> 404 to """{"statusCode":404,"error":"Keine Anlage $path"}"""
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        RetrofitProvider.baseUrl = "http://127.0.0.1:${server.address.port}/api/v1/"
        val context = RuntimeEnvironment.getApplication()
        val module = RetrofitModule()
        val moshi = MoshiProvider(module)
        val client = OkHttpClientProvider(module, { context }, HttpCacheProvider(module) { context },
            LoggingInterceptorProvider(module), CurlInterceptorProvider(module), moshi)
        val api = ApiServiceProvider(module, RetrofitProvider(module, client, moshi))
        repository = ViewModelBindingFactory(SolarApiProvider(api)).get() as HomeEnergyRepository
    }

    @After
    fun tearDown() = server.stop(0)

    private fun solarLogs(token: String) =
        runBlocking { LdapUserUseCase(repository)(LdapUserUseCase.Params(token.toAuthorization(), "u1")) }

    @Test
    fun userAndDemoRoutesAreAnsweredAndParsed() {
        val logs = (solarLogs("tok") as Either.Right<*, *>).b as List<*>
        assertEquals("77", (logs.single() as com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem).serialNumber)

        val demo = runBlocking { DemoSessionUseCase(repository)(DemoSessionUseCase.Params().apply { demoSlid = "1351202505" }) }
        assertEquals("1351202505", (demo as Either.Right<*, *>).b.let { (it as com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem).serialNumber })
    }

    @Test
    fun failuresReachTheScreensAsTheirApiExceptions() {
        val unauthorized = (solarLogs("old") as Either.Left<*, *>).a as ApiException.HttpErrorException
        assertEquals(401, unauthorized.code)

        val unknown = runBlocking { runCatching { repository.getDemoEnergyBalance("1351202505", "2024-05-01") } }
        assertEquals("Keine Anlage demo/solarlogs/1351202505/dailyValues/2024-05-01/energyBalance", unknown.exceptionOrNull()!!.message)

        forbiddenOnce = true
        assertTrue(solarLogs("tok") is Either.Right<*, *>)

        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setActiveNetworkInfo(null)
        assertTrue((solarLogs("tok") as Either.Left<*, *>).a is ApiException.NoConnectionException)
    }
}
