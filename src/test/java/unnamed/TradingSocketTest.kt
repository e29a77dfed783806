package unnamed

import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.repositories.trading.models.common.InsufficientFundsResponse
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.welmefen.core.backend.modelsRequest.AuthRequest
import com.welmefen.core.backend.modelsRequest.GetBalancesRequest
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.backend.TradingBackend

/**
 * The trading websocket client (the Scarlet service ResponseObserver that WsClientProviderImpl
 * builds) against the stand-in server: authorised with the session token from login, and the
 * server's refusal of a trade (a trade opened and closed through the app's socket executor is in
 * SocketExecutorTest).
 */
class TradingSocketTest {
    private lateinit var backend: TradingBackend
    private lateinit var lifecycle: LifecycleRegistry
    private lateinit var service: ResponseObserver
    private val email = "trader@example.com"

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = backendRetrofit()
        retrofit.create(BackendApi::class.java).register(registration(email))
        val login = retrofit.create(UserApiService::class.java)
            .login(LoginRequest(email, "secret1", null), backend.httpUrl() + "api/v2/login")
        val ssid = (login.toResult() as CommonToken).token

        val client = WsClientProviderImpl(Interceptor { it.proceed(it.request()) }, MessageAdapterFactoryProvider())
        lifecycle = LifecycleRegistry(0L)
        client.connect(backend.wsUrl(), lifecycle)
        service = client()
        reply(service.observeSocketEvent(), { it is WebSocket.Event.OnConnectionOpened<*> }) {
            lifecycle.onNext(StartedState)
        }
        val auth = reply(service.observeResult(), { it.name == "authenticated" }) {
            // Scarlet tells its followers that the socket opened before it counts it connected, and
            // refuses a send until then: it is sent again, as RequestExecutor.sendMessage does
            var tries = 0
            while (!service.send(AuthRequest().apply { setMessage(ssid) }) && ++tries < 50) Thread.sleep(100)
        }
        assertEquals(true, auth.message)
    }

    @After
    fun stop() {
        lifecycle.onNext(StoppedState)
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    /** Listens on [flow], then [send]s, and returns the first message that [matches]. */
    private suspend fun <T> reply(flow: Flow<T>, matches: (T) -> Boolean, send: () -> Unit): T = coroutineScope {
        // Unconfined and undispatched: the service's stream is subscribed before send runs
        val answer = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { flow.first(matches) }
        send()
        withTimeout(10_000) { answer.await() }
    }

    private suspend fun demoBalance(): CommonBalances.AccountBalance =
        (reply(service.observeBalances(), { it.name == "balances" }) {
            service.send(GetBalancesRequest())
        }.toCommon()).demoBalance

    private fun bet(balanceId: Long, amount: Int) = MakeABetRequestImpl(
        MakeABetRequestImpl.Body(
            userBalanceId = balanceId, activeId = 1, optionTypeId = 3, direction = "call",
            expired = backend.now() / 1000 + 60, price = amount, profitPercent = 0
        )
    )

    @Test
    fun tradeAboveTheBalanceIsRefusedAsInsufficientFunds() = runBlocking {
        val balance = demoBalance()
        val refusal = reply(service.observeErrorBet(), { it.name == "option" }) {
            service.send(bet(balance.id, balance.amount.toInt() + 1))
        }.toCommon()
        assertTrue(refusal is InsufficientFundsResponse)
        assertEquals("4100", refusal!!.status)
        assertEquals(balance.amount, demoBalance().amount, 0.001)
    }
}
