package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The asset list: the assets poller loads the platform's assets over the socket from the
 * stand-in server (get-initialization-data) and the trade panel's asset repository keeps the
 * tradable ones.
 */
@RunWith(RobolectricTestRunner::class)
class AssetsPollerTest {
    private lateinit var session: BackendSession

    /** A non-empty list is never reported: any report fails the test. */
    private val reporter = Proxy.newProxyInstance(
        ReporterApi::class.java.classLoader, arrayOf(ReporterApi::class.java)
    ) { _, method, _ -> throw AssertionError("reported ${method.name}") } as ReporterApi

    @Before
    fun start() = runBlocking {
        session = BackendSession.open("assets@example.com")
    }

    @After
    fun stop() = session.close()

    @Test
    fun theListLoadsAndTheRepositoryKeepsTheOpenAssetsInNameOrder() = runBlocking<Unit> {
        val repository = AssetFilterRepository(session.appData, PlayCryptoEnablementProvider())
        val poller = AssetsPoller(
            session.appData, reporter, AssetsRepositoryImpl(session.executor, WebSocketRequestIdProvider()), repository
        )
        val polling = launch(Dispatchers.Default) { poller.start() }
        val tradable = withTimeout(10_000) { repository.cryptoFlow.first { it.isNotEmpty() } }
        polling.cancel()
        poller.stop()

        // all seven assets the server lists are kept; the suspended EUR/JPY and the disabled
        // NZD/USD are not tradable
        assertEquals(7, session.appData.assets.value.size)
        assertEquals(listOf("AUDCAD", "BTCUSD", "EURUSD", "GBPUSD", "USDJPY"), tradable.map { it.displayName })
        // the payout is what the commission leaves, on both sides (EUR/USD: 18 %)
        val eurUsd = tradable.single { it.id == 1 } as PlatformAsset
        assertEquals(82, eurUsd.profit)
        assertEquals(82, eurUsd.binaryProfit)
        // the list goes out on the app's bus to what shows it
        withTimeout(10_000) { AppEvents.Tokens.ReplaceAssets.flow().first { it.assets == tradable } }
    }
}
