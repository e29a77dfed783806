package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.welmefen.core.backend.modelsRequest.GetBalancesRequest
import com.welmefen.core.backend.modelsRequest.GetCurrencyInfoRequest
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import com.welmefen.core.backend.modelsRequest.UpdateBalancesRequest
import com.welmefen.core.backend.modelsResponse.PositionChangedBetResponse
import com.welmefen.core.backend.modelsResponse.SuccessfulBetResponse
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The socket executor (WebSocketSessionManager) and the trading data source over it against the
 * stand-in server: the session authorised with the login's token, a trade through makeBet, a
 * request held until the session is authorised, a request failing at once when the server is gone,
 * a request's error reply and a request the server does not answer.
 */
@RunWith(RobolectricTestRunner::class)
class SocketExecutorTest {
    private lateinit var session: BackendSession
    private val backend get() = session.backend
    private val appData get() = session.appData
    private val executor get() = session.executor
    private lateinit var trading: TradingSocketDataSource
    private val email = "executor@example.com"

    @Before
    fun start() = runBlocking {
        session = BackendSession.open(email)
        trading = TradingSocketDataSource(executor, session.client, appData, session.backendApi, WebSocketRequestIdProvider())
    }

    @After
    fun stop() = session.close()

    @Test
    fun betThroughMakeBetOpensAndClosesAtExpiry() = runBlocking {
        val balances = executor.collectResponseFlow(
            "sendMessage", executor.service.observeBalances(), GetBalancesRequest(), "balances", "b1"
        )
        val demo = balances.getOkOrNull()!!.toCommon().demoBalance
        appData.isSaved.value = true

        val replies = trading.makeBet(
            MakeABetRequestImpl(
                MakeABetRequestImpl.Body(demo.id, 1, 3, "call", backend.now() / 1000 + 60, 10, 0)
            )
        ).map { (it as ResultOk<*>).result }
        // One collection of the trade's replies for the whole trade: collecting sends the bet
        val events = Channel<Any?>(Channel.UNLIMITED)
        val collecting = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { replies.collect { events.send(it) } }
        suspend fun <T> next(pick: (Any?) -> T?): T = withTimeout(10_000) {
            var found: T? = null
            while (found == null) found = pick(events.receive())
            found
        }
        val opened = next { (it as? SuccessfulBetResponse)?.toResponse() as? BetOpenedResponse }
        backend.expireOpenOptions()
        val closed = next { (it as? PositionChangedBetResponse)?.toResponse() as? BetClosedResponse }
        collecting.cancel()

        assertEquals(opened.betId, closed.optionId)
        assertEquals(demo.amount + closed.profitPrice, backend.balance(email, false), 0.001)
    }

    @Test
    fun requestWaitsUntilTheSessionIsAuthorised() = runBlocking {
        executor.reconnect() // the session not ready, as after a dropped socket
        val reply = async(Dispatchers.Default) {
            executor.collectResponseFlow(
                "sendMessage", executor.service.observeCurrencyInfo(), GetCurrencyInfoRequest("USD"), "currency", "q1"
            )
        }
        delay(1_000)
        assertFalse(reply.isCompleted)

        executor.updateToken(appData.tokenFlow.value!!.token)
        assertEquals(20_000L, reply.await().getOkOrNull()!!.message!!.maxDealAmount)
    }

    @Test
    fun requestFailsAtOnceOnceTheServerIsGone() = runBlocking {
        // A server that closes the socket cleanly leaves it CLOSE; one that refuses it makes the
        // connection fail, which is the state that fails requests at once. The backend keeps its
        // port, so no other server can answer there meanwhile.
        executor.disconnect()
        backend.refuseSockets()
        session.connect()
        kotlinx.coroutines.withTimeoutOrNull(30_000) {
            appData.connectionState.first { it == ConnectionStatus.FAILED_ONCE || it == ConnectionStatus.FAILED }
        } ?: throw AssertionError("no failed connection: state=" + appData.connectionState.value + " started=" + appData.isWebSocketStarted.value)
        val started = System.currentTimeMillis()
        val result = executor.collectResponseFlow(
            "sendMessage", executor.service.observeCurrencyInfo(), GetCurrencyInfoRequest("USD"), "currency", "g1"
        )
        assertTrue((result as ResultError).error is CommonError.NotWebSocketConnection)
        assertTrue(System.currentTimeMillis() - started < 5_000)
    }

    @Test
    fun errorReplyFailsTheRequest() = runBlocking {
        val result = executor.collectResponseFlow(
            "sendMessage", executor.service.observeCurrencyInfo(), GetCurrencyInfoRequest("XXX"), "currency", "c1"
        )
        assertTrue((result as ResultError).error.text.contains("Unknown currency"))
    }

    @Test
    fun unansweredRequestTimesOut() = runBlocking {
        val result: CommonResult<*> = executor.collectResponseFlow(
            "subscribeMessage", executor.service.observeResult(),
            UpdateBalancesRequest(UpdateBalancesRequest.Message("internal-billing.balance-changed")), "result", "u1"
        )
        assertTrue((result as ResultError).error is CommonError.TimeoutException)
    }
}
