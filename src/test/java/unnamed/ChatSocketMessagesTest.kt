/*
 * Feeds JSON socket messages through the SDK's Moshi adapter into two handlers that share one
 * AgentRepository. After each message it drains the main looper, so anything the handlers posted
 * to the main thread has run before the online flag is read. Per-agent statuses and the all-agents
 * message write the same state, so the latest of them decides.
 */
package unnamed

import android.os.Looper
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat SDK's socket messages, read by its Moshi adapter, update the agents' status. */
@RunWith(RobolectricTestRunner::class)
class ChatSocketMessagesTest {
    private val adapter = SocketMessageJsonAdapter(Moshi.Builder().build())
    private val agents = AgentRepository()
    private val statusHandler = AgentStatusMessageHandler(agents)
    private val allAgentsHandler = AgentMessageHandler(agents)

    private fun receive(handler: SocketMessageListener, json: String) {
        // The non-null assertion makes a null parse fail the test before any handler is called.
        handler.onMessage(adapter.fromJson(json)!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun online() = agents.hasAgentOnline().value

    @Test
    fun agentStatusesAndTheAllAgentsMessageDecideWhetherSomeoneIsOnline() {
        receive(statusHandler, """{"type":"agent.status","id":"17","data":"online"}""")
        assertEquals(true, online())
        // After agent 17 goes away, agent 21 is still online, so the flag stays true: one online
        // agent is enough.
        receive(statusHandler, """{"type":"agent.status","id":"21","data":"online"}""")
        receive(statusHandler, """{"type":"agent.status","id":"17","data":"away"}""")
        assertEquals(true, online())
        // A status without the agent's id changes nothing.
        receive(statusHandler, """{"type":"agent.status","data":"offline"}""")
        assertEquals(true, online())

        // The all-agents message overrides the earlier per-agent statuses, so the flag turns false
        // even though agent 21 last reported online.
        receive(allAgentsHandler, """{"type":"agents","data":"offline"}""")
        assertEquals(false, online())
        receive(allAgentsHandler, """{"type":"agents","data":"online"}""")
        assertEquals(true, online())
    }

    @Test(expected = JsonDataException::class)
    fun aMessageWithoutTypeIsRejected() {
        // The adapter throws while parsing, so no handler takes part in this case.
        adapter.fromJson("""{"id":"17","data":"online"}""")
    }
}
