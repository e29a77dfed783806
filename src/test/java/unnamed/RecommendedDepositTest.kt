package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recommended deposit per currency (CurrencyFormatter, ComponentProvider 0) comes
 * from the config's recommended_deposit, keyed by lower-case code, while the account gives its
 * currency in upper case ("USD"). The wait for a currency must end once the config brings it, and
 * nothing is reported missing.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedDepositTest {
    private lateinit var session: BackendSession
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() {
        session = BackendSession.signedOut()
    }

    @After
    fun stop() {
        scope.cancel()
        session.close()
    }

    @Test
    fun theWaitForTheAccountsCurrencyEndsWhenTheConfigBringsIt() = runBlocking<Unit> {
        val reports = mutableListOf<String>()
        val reporter = Proxy.newProxyInstance(ReporterApi::class.java.classLoader, arrayOf(ReporterApi::class.java)) { _, method, args ->
            synchronized(reports) { reports += "${method.name} ${args?.toList()}" }
            null
        } as ReporterApi
        val formatter = CurrencyFormatter(session.appData, reporter, nothing<CurrencySignProvider>())
        // the wait starts before the config is there (the startup task's stage 1 fills the map)
        val wait = scope.async { formatter.ensureCurrencyLoaded("USD") }
        scope.launch { formatter.prefetchLastDepositValues() }
        session.loadConfig()

        // the server recommends 250 USD; a wait on the upper-case code in the lower-case map would last 20 s and report it missing
        withTimeout(5_000) { wait.await() }
        assertEquals(emptyList<String>(), synchronized(reports) { reports.toList() })
        assertEquals(250, formatter.getDecimalDigits("USD"))
    }
}
