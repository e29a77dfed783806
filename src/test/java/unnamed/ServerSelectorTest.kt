package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import com.api.core.backend.repositories.app_data.models.CommonServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TradingBackend
import java.net.ServerSocket

/**
 * Server choice from the config's `servers_list` (ServerSelector): with several servers each is
 * pinged and one that answers is chosen; when none answers, none is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSelectorTest {
    private lateinit var backend: TradingBackend
    private lateinit var appData: AppDataRepository
    private lateinit var config: CommonConfig

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val backendApi = backendRetrofit()
            .create(BackendApi::class.java)
        val requests = object : RequestApi {}
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        appData = AppDataRepository(AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests), requests)
        config = (appData.getConfig(
            CommonConfigRequest("com.robot.iq", "1.0", "", "", "US", "en", false, false, true, "", "US", "US", "a1", "ad1")
        ) as ResultOk).result
    }

    @After
    fun stop() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    /** A websocket address on this machine where nothing listens. */
    private fun deadServer() = ServerSocket(0).use { "ws://localhost:${it.localPort}/ws" }

    @Test
    fun theServerThatAnswersIsChosen() = runBlocking {
        appData.stateA.value = config.copy(serversList = listOf(CommonServer(deadServer()), CommonServer(backend.wsUrl())))
        val selector = ServerSelector(appData, AppDataChecker(appData))

        assertTrue(selector.pickBestServer())
        assertEquals(backend.wsUrl(), selector.url)
    }

    @Test
    fun noServerIsChosenWhenNoneAnswers() = runBlocking {
        appData.stateA.value = config.copy(serversList = listOf(CommonServer(deadServer()), CommonServer(deadServer())))
        val selector = ServerSelector(appData, AppDataChecker(appData))

        assertFalse(selector.pickBestServer())
        assertNull(selector.url)
    }
}
