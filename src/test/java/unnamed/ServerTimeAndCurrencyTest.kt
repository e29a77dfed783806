package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.google.gson.Gson
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.welmefen.core.backend.modelsRequest.GetCurrencyInfoRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.TradingBackend
import java.time.Duration

/**
 * Job 21, server time and currency rates, against the stand-in server whose clock runs a day ahead
 * of the device's: the server time from the HTTP timestamp call (AppDataRepository.getServerTime)
 * and from the socket's time sync (fetchTimeSync), the rates (BackendApi.getCurrencyRates) and a currency's
 * deal limits over the socket.
 */
@RunWith(RobolectricTestRunner::class)
class ServerTimeAndCurrencyTest {
    private lateinit var backend: TradingBackend
    private lateinit var backendApi: BackendApi
    private lateinit var appData: AppDataRepository
    private lateinit var executor: WebSocketSessionManager

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val api = Retrofit.Builder()
            .baseUrl(BackendHost.baseUrl("https://api.example/"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        backendApi = api.create(BackendApi::class.java)
        val email = "time@example.com"
        backendApi.register(RegisterRequest(email, "secret1", "en", null, null, "USD", null, null, null, null, null, null))
        val login = api.create(UserApiService::class.java)
            .login(LoginRequest(email, "secret1", null), backend.httpUrl() + "api/v2/login")

        // The app's request helper over the socket session built below (the time sync reads it)
        val requests = SafeRequestsImpl { executor }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        appData = AppDataRepository(AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests), requests)
        appData.tokenFlow.value = login.toResult() as CommonToken
        val server = object : WebSocketBestSelector {
            override val url = backend.wsUrl()
            override suspend fun pickBestServer() = true
        }
        val client = WsClientProviderImpl(Interceptor { it.proceed(it.request()) }, MessageAdapterFactoryProvider())
        executor = WebSocketSessionManager(
            appData, LifecycleRegistry(0L), server, client, ReadyToStartUpdatersProvider(),
            TimedWebSocketSelectorImpl(server), WebSocketConnectionRepository()
        )
        executor.maintainConnection()
        assertEquals(true, withTimeout(10_000) { appData.invoiceState.first { it != null } })
    }

    @After
    fun stop() = runBlocking {
        executor.disconnect()
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    @Test
    fun serverTimeAndCurrencyLimitsComeFromTheServer() = runBlocking {
        backend.advanceClock(Duration.ofDays(1))

        val before = backend.now() / 1000
        val serverSeconds = (appData.getServerTime() as ResultOk).result
        assertTrue(serverSeconds in before..backend.now() / 1000)
        assertTrue(serverSeconds > System.currentTimeMillis() / 1000 + Duration.ofHours(12).seconds)

        val pushedMs = withTimeout(10_000) { fetchTimeSync(appData) }.time
        assertTrue(Math.abs(pushedMs - backend.now()) < 5_000)

        val rate = backendApi.getCurrencyRates().toCommonCurrencyRates().getRate("jpy")!!
        val limits = executor.collectResponseFlow(
            "sendMessage", executor.service.observeCurrencyInfo(), GetCurrencyInfoRequest("JPY"), "currency", "jpy"
        ).getOkOrNull()!!.message!!
        // The yen's rate moves with the market between the two calls: within a percent
        assertEquals(20_000 * rate, limits.maxDealAmount.toDouble(), 200 * rate)
        assertEquals(rate, limits.minDealAmount.toDouble(), rate / 100 + 1)
    }
}
