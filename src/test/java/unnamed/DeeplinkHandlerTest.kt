/*
 * Drives DeeplinkHandler with recording handlers and checks which of them receive each link's
 * data. Links that arrive before LogoutListenerRegistrar.register() are held, and only the latest
 * one is kept. Registering runs the held link once and adds a logout job to RecordingLogout.
 * Running that job stops links from running until the next register call. JUnit builds a fresh
 * instance for each test, so the recorders and the handler start empty every time.
 */
package unnamed

import com.api.core.deeplinks.models.PromoCodeDeeplinkData
import com.api.core.deeplinks.models.SupportChatDeeplinkData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** DeeplinkHandler: a link's JSON type and action pick the executor that runs it. */
class DeeplinkHandlerTest {

    /**
     * Stands in for any keyed destination and keeps every payload it is handed, in order, so the
     * tests can count the runs and compare the data.
     */
    private class Recorder<T>(override val key: DeeplinkDestination) : KeyedHandler<DeeplinkDestination, T> {
        val received = mutableListOf<T>()
        override suspend fun handle(data: T) {
            received += data
        }
    }

    /**
     * The set passed to the handler holds only deposit and robot, which the ONE_ACTION links name
     * in their "action" field. Promo and chat are passed as separate arguments.
     */
    private val deposit = Recorder<Unit>(DeeplinkDestination.NAVIGATE_TO_DEPOSIT)
    private val robot = Recorder<Unit>(DeeplinkDestination.NAVIGATE_TO_ROBOT)
    private val promo = Recorder<PromoCodeDeeplinkData>(DeeplinkDestination.NAVIGATE_TO_PLATFORM)
    private val chat = Recorder<SupportChatDeeplinkData>(DeeplinkDestination.NAVIGATE_TO_SUPPORT_CHAT)
    private val logout = RecordingLogout()
    private val handler = DeeplinkHandler(logout, setOf(deposit, robot), promo, chat)

    @Test
    fun linksWaitForTheStartThenRunTheirActionAndStopAtLogout() = runBlocking {
        handler.handleDeeplink("""{"type":"ONE_ACTION","action":"NAVIGATE_TO_DEPOSIT"}""")
        // Nothing has been registered yet, so the link is only held.
        assertTrue(deposit.received.isEmpty())

        // Started: the pending link runs, and a logout job is registered.
        LogoutListenerRegistrar(handler).register()
        // This register call runs the held deposit link exactly once and leaves robot untouched.
        assertEquals(1, deposit.received.size)
        assertTrue(robot.received.isEmpty())

        handler.handleDeeplink("""{"type":"PROMO_CODE","id":"7","code":"SPRING","time":1700000000,"percent":"15"}""")
        // The JSON fields arrive in PromoCodeDeeplinkData in constructor order. The numeric time
        // stays a number, while percent stays a string.
        assertEquals(listOf(PromoCodeDeeplinkData("7", "SPRING", 1700000000, "15")), promo.received)
        handler.handleDeeplink("""{"type":"RECEIVED_SUPPORT_MESSAGE"}""")
        assertEquals(1, chat.received.size)

        // After logout no link runs until the next start.
        logout.updateJob.forEach { it() }
        handler.handleDeeplink("""{"type":"ONE_ACTION","action":"NAVIGATE_TO_ROBOT"}""")
        // Logout has run, so this link is held rather than handed to the robot recorder.
        assertTrue(robot.received.isEmpty())
        LogoutListenerRegistrar(handler).register()
        assertEquals(1, robot.received.size)
    }

    @Test
    fun beforeTheStartOnlyTheLatestLinkIsKept() = runBlocking {
        handler.handleDeeplink("""{"type":"ONE_ACTION","action":"NAVIGATE_TO_DEPOSIT"}""")
        handler.handleDeeplink("""{"type":"ONE_ACTION","action":"NAVIGATE_TO_ROBOT"}""")
        LogoutListenerRegistrar(handler).register()
        assertTrue(deposit.received.isEmpty())
        // The robot link replaced the deposit link, so deposit never runs.
        assertEquals(1, robot.received.size)
        // Handled links are not run again by a later start.
        LogoutListenerRegistrar(handler).register()
        assertEquals(1, robot.received.size)
    }

    @Test
    fun anUnknownTypeOrBrokenJsonRunsNothing() = runBlocking {
        LogoutListenerRegistrar(handler).register()
        handler.handleDeeplink("""{"type":"OPEN_CASINO","action":"NAVIGATE_TO_DEPOSIT"}""")
        handler.handleDeeplink("not json")
        // Even an explicit processDeeplink call reaches no recorder, so neither input left a link
        // to run.
        handler.processDeeplink()
        assertTrue(deposit.received.isEmpty() && promo.received.isEmpty() && chat.received.isEmpty())
    }
}
