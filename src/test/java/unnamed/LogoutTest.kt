package unnamed

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Logout through the app's LogoutManager (AppStartupOrchestrator) on a session logged in to the
 * stand-in backend: the queued jobs run once, the session's state and its stored keys are reset,
 * and the server's clock is followed again from the socket's time-sync pushes.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private lateinit var session: BackendSession
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun start() = runBlocking {
        session = BackendSession.open("logout@example.com", { s -> SafeRequestsImpl { s.executor } })
    }

    @After
    fun stop() {
        scope.cancel()
        session.close()
    }

    @Test
    fun logoutResetsTheSessionThenFollowsTheServerClock() {
        val appData = session.appData
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "logout.preferences_pb") }
        val sessionKey = stringPreferencesKey("user_email")
        val keptKey = stringPreferencesKey("language")
        runBlocking { store.edit { it[sessionKey] = session.email; it[keptKey] = "en" } }
        val updaters = AppDataUpdatersStarter(appData.retryFlow, emptySet(), ReadyToStartUpdatersProvider())
        val logout: LogoutManager = AppStartupOrchestrator(
            appData, updaters, updaters, LoginFormState(),
            ClearUseCase(PreferencesRepositoryImpl(store), setOf(sessionKey)),
            InitializeExecutorUseCase(session.executor), session.userRepository(),
        )
        var jobRuns = 0
        logout.updateJob += { jobRuns++ }

        logout.logout(true)
        // The reset hands the events' flows to the main thread: run it while waiting for the store's edit.
        awaitMain("the session's key removed") { runBlocking { store.data.first()[sessionKey] == null } }

        assertEquals(1, jobRuns)
        assertTrue(logout.updateJob.isEmpty())
        assertNull(appData.tokenFlow.value)
        assertNull(appData.sessionFlow.value)
        assertEquals("en", runBlocking { store.data.first()[keptKey] })
        // The server's clock runs a day ahead of the device's: the time saved is the server's push.
        awaitMain("the server's time") { appData.sessionStateFlow.value != null }
        val saved = appData.sessionStateFlow.value!!
        assertTrue("saved $saved, server ${session.backend.now()}", Math.abs(session.backend.now() - saved) < 5_000)
    }

    private fun awaitMain(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
