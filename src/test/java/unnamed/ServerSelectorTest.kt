/*
 * Checks how ServerSelector picks a server from the config's servers list. Each test loads the
 * config once from a signed-out session, then writes a copy with a new servers list into
 * appData.stateA. It builds a selector over that app data and checks the Boolean from
 * pickBestServer together with the url it leaves. deadServer binds a free port and closes the
 * socket at once, so nothing listens on that address.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig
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
import java.net.ServerSocket

/**
 * Server choice from the config's `servers_list` (ServerSelector): with several servers each is
 * pinged and one that answers is chosen; when none answers, none is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSelectorTest {
    private lateinit var session: BackendSession
    private val backend get() = session.backend
    private lateinit var appData: AppDataRepository
    private lateinit var config: CommonConfig

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        appData = session.appData
        config = session.loadConfig()
    }

    @After
    fun stop() = session.close()

    /** A websocket address on this machine where nothing listens. */
    private fun deadServer() = ServerSocket(0).use { "ws://localhost:${it.localPort}/ws" }

    @Test
    fun theServerThatAnswersIsChosen() = runBlocking {
        // The address with no listener comes first, so the selector must get past it to reach the
        // backend's address; copy keeps the rest of the config.
        appData.stateA.value = config.copy(serversList = listOf(CommonServer(deadServer()), CommonServer(backend.wsUrl())))
        // Built after the list is written, so the selector sees this test's servers.
        val selector = ServerSelector(appData, AppDataChecker(appData))

        assertTrue(selector.pickBestServer())
        assertEquals(backend.wsUrl(), selector.url)
    }

    @Test
    fun noServerIsChosenWhenNoneAnswers() = runBlocking {
        appData.stateA.value = config.copy(serversList = listOf(CommonServer(deadServer()), CommonServer(deadServer())))
        val selector = ServerSelector(appData, AppDataChecker(appData))

        assertFalse(selector.pickBestServer())
        // A failed pick leaves url null rather than naming any of the listed servers.
        assertNull(selector.url)
    }
}
