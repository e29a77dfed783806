package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.ChatServer

/** The live chat: a message goes to the chat server stand-in, and its echo and the agent's answer come back as rows. */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {
    private val server = ChatServer.start(WIDGET)

    @After
    fun tearDown() {
        JivoWebSocketService.dependencies = null
        server.close()
    }

    @Test
    fun aSentMessageIsEchoedAndAnsweredWhileAnEmptyOneIsRefused() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val profile = ProfileRepository(ChatStorage(context))
        val history = ChatHistoryRepository(HistoryRepository(), profile)
        val agents = AgentRepository()
        val sender = MessageSender()
        JivoWebSocketService.dependencies = JivoWebSocketService.Dependencies(
            client = OkHttpClient(),
            sdkUrl = server.sdkUrl(),
            widgetId = WIDGET,
            messageSender = sender,
            listeners = mapOf(
                "atom/user.id" to ClientIdMessageHandler(profile),
                "agent.status" to AgentMessageHandler3(agents),
                "message" to history,
            ),
            socketScheme = "ws",
        )
        val chat = ChatViewModel(profile, history, sender)

        assertFalse(chat.sendMessage(ClientMessage.createText("   ")))
        // Sent before the socket is open: it waits in the sender's queue and shows as sending.
        assertTrue(chat.sendMessage(ClientMessage.createText("How do I withdraw?")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.entries.value.single() is SendingMessageEntry)

        val service = Robolectric.buildService(
            JivoWebSocketService::class.java,
            Intent(context, JivoWebSocketService::class.java).setAction(JivoWebSocketService.ACTION_START),
        ).create().startCommand(0, 1).get()

        val rows = awaitValue("the echo and the answer") { chat.entries.value.takeIf { it.size == 2 && it[1] is AgentMessageEntry } }
        val mine = rows[0] as ClientMessageEntry
        assertEquals("How do I withdraw?", mine.message.data)
        assertEquals(MessagePosition.SINGLE, mine.getPosition())
        val answer = rows[1] as AgentMessageEntry
        assertEquals("Message #1 received: How do I withdraw?", answer.message.text)
        assertEquals(ChatServer.AGENT_ID, answer.message.agentId)
        assertTrue(answer.isLastMessage)
        assertEquals(true, awaitValue("the agent online") { agents.hasAgentOnline().value?.takeIf { it } })
        assertEquals(listOf("How do I withdraw?"), server.receivedTexts())

        assertTrue(chat.sendMessage(ClientMessage.createText("Thanks")))
        val four = awaitValue("the second answer") { chat.entries.value.takeIf { it.size == 4 } }
        assertEquals("Message #2 received: Thanks", (four[3] as AgentMessageEntry).message.text)
        assertEquals(listOf("How do I withdraw?", "Thanks"), server.receivedTexts())
        service.stop()
    }

    private companion object {
        const val WIDGET = "widget-1"
    }
}
