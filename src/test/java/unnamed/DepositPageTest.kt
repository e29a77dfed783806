package unnamed

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deposit page (DepositWebController). The page's URL is the config's deposit URL;
 * once that page is loaded the deposit script is fetched and run in it and the page is given the
 * config's recommended deposit in the user's currency; another page gets nothing. The page's
 * "Android" bridge fills the form once at a time.
 */
@RunWith(RobolectricTestRunner::class)
class DepositPageTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var session: BackendSession
    private val backend get() = session.backend
    private val scriptServer = MockWebServer()
    private lateinit var appData: AppDataRepository
    private lateinit var config: CommonConfig
    private lateinit var controller: DepositWebController
    private val script = "window.insertRecommendedDeposit = function (amount) { document.title = amount; };"

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        scriptServer.start()
        appData = session.appData
        config = session.loadConfig()
        appData.sessionFlow.value = CommonUser(
            7, "user@example.com", "user", "US", "$", "$", "USD", "USD", "usd",
            0.0, 10000.0, 1, 2, true, 0, false, "", 1, 20000,
        )

        // The app's URLs (AppUrls: the deposit page is the config's lite deposit URL); only the
        // script's URL, a fixed host in the app, is pointed at this machine.
        val urls = object : UrlsProvider by AppUrls(appData, SupportedEventsProvider(), context) {
            override val scriptUrl get() = scriptServer.url("/scripts/deposit.js").toString()
        }
        val scripts = WebViewScriptsManager()
        val values = DepositValuesProviderImpl(appData)
        val chrome = RecommendedDepositInjector(urls, ShowAlertDialogUseCase(), scripts, values)
        controller = DepositWebController(appData, scripts, values, urls, chrome)
    }

    @After
    fun stop() {
        scriptServer.shutdown()
        session.close()
    }

    @Test
    fun theConfigsDepositPageGetsTheScriptAndTheRecommendedDeposit() = runBlocking {
        scriptServer.enqueue(MockResponse().setBody(script))
        val webView = WebView(context)
        val depositUrl = config.depositUrlLite!!
        assertTrue(depositUrl.startsWith(backend.httpUrl()))

        // A page that is not the deposit page: no script asked for, nothing run.
        controller.handlePageLoaded(webView, backend.httpUrl() + "traderoom")
        assertEquals(0, scriptServer.requestCount)
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        controller.handlePageLoaded(webView, "$depositUrl?currency=usd")
        assertEquals("/scripts/deposit.js", scriptServer.takeRequest().path)
        // The script ran before the call it defines: the config's 250 for the user's usd.
        assertEquals("insertRecommendedDeposit(250);", shadowOf(webView).lastEvaluatedJavascript)

        // The page loaded again runs the script fetched before.
        controller.handlePageLoaded(webView, depositUrl)
        assertEquals(1, scriptServer.requestCount)
    }

    @Test
    fun thePageFillsTheFormOnceAtATime() {
        val webView = WebView(context)
        controller.addAndroidInterface(webView)
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as AndroidBridge

        bridge.getDepositValuesBase64("eyJhbW91bnQiOjI1MH0=")
        assertEquals("fillDepositFields(\"eyJhbW91bnQiOjI1MH0=\");", shadowOf(webView).lastEvaluatedJavascript)
        waitFor { controller.insertState.value }

        // A second hand-over while the first fill runs is dropped.
        bridge.getDepositValuesBase64("c2Vjb25k")
        assertEquals("fillDepositFields(\"eyJhbW91bnQiOjI1MH0=\");", shadowOf(webView).lastEvaluatedJavascript)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
