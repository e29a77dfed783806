package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.welmefen.core.backend.modelsRequest.GetCurrencyInfoRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * Server time and currency rates, against the stand-in server whose clock runs a day ahead
 * of the device's: the server time from the HTTP timestamp call (AppDataRepository.getServerTime)
 * and from the socket's time sync (fetchTimeSync), the rates (BackendApi.getCurrencyRates) and a currency's
 * deal limits over the socket.
 */
@RunWith(RobolectricTestRunner::class)
class ServerTimeAndCurrencyTest {
    private lateinit var session: BackendSession
    private val backend get() = session.backend
    private val backendApi get() = session.backendApi
    private val appData get() = session.appData
    private val executor get() = session.executor

    @Before
    fun start() = runBlocking {
        // The app's request helper over the socket session (the time sync reads it)
        session = BackendSession.open("time@example.com", { s -> SafeRequestsImpl { s.executor } })
    }

    @After
    fun stop() = session.close()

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
