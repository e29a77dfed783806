package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.common.CommonUpdateDemoBalanceRequest
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.google.gson.Gson
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.TradingBackend

/**
 * Job 9's demo reset against the stand-in server: the app's user repository (UserRepository2 over
 * BaseUserRepository, its user data source on the trading socket) reads the balances, the demo
 * reset (resetDemo) puts the demo account back to its start, and the real account stays.
 */
@RunWith(RobolectricTestRunner::class)
class DemoResetTest {
    private lateinit var backend: TradingBackend
    private lateinit var appData: AppDataRepository
    private lateinit var executor: WebSocketSessionManager
    private lateinit var users: UserRepository2
    private val email = "demo-reset@example.com"

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.baseUrl("https://api.example/"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        val backendApi = retrofit.create(BackendApi::class.java)
        val auth = retrofit.create(UserApiService::class.java)
        backendApi.register(RegisterRequest(email, "secret1", "en", null, null, "USD", null, null, null, null, null, null))
        val login = auth.login(LoginRequest(email, "secret1", null), backend.httpUrl() + "api/v2/login")

        val requests = object : RequestApi {}
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        appData = AppDataRepository(
            AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests),
            requests
        )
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
        val domain = DomainProvider(appData)
        users = UserRepository2(
            UserDataSourceImpl(backendApi, auth, domain, executor, client, WebSocketRequestIdProvider()),
            AppContext(auth, domain, requests, backendApi),
            requests,
            appData,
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

    private suspend fun balances(): CommonBalances = (users.getBalances() as ResultOk).result

    @Test
    fun demoResetRestoresTheDemoStartAndLeavesTheRealAccount() = runBlocking {
        backend.setBalance(email, false, 37.5)
        backend.setBalance(email, true, 120.0)
        assertEquals(37.5, balances().demoBalance.amount, 0.001)

        resetDemo(users, CommonUpdateDemoBalanceRequest(appData.tokenFlow.value!!.token))

        // The reset is only sent; the balances read afterwards show it once the server applied it.
        val demo = withTimeout(10_000) {
            var amount = balances().demoBalance.amount
            while (amount == 37.5) {
                delay(50)
                amount = balances().demoBalance.amount
            }
            amount
        }
        assertEquals(10_000.0, demo, 0.001)
        assertEquals(120.0, balances().realBalance.amount, 0.001)
    }
}
