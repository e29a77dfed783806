package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The live chat screen's state (JivoChatFragment): the conversation's rows, the client's messages
 * still on their way (until the server echoes them back) and the text messages the client sends.
 *
 * The client's own messages (sent under the id [profileRepository] holds) become
 * [ClientMessageEntry] rows, the agents' [AgentMessageEntry] rows, the pending ones
 * [SendingMessageEntry] rows after them; each row's [MessagePosition] is its place in its sender's
 * run of messages. While [contactForms] holds a form (a message sent with no agent online, as
 * [agents] report them) its [ContactFormEntry] row comes last.
 */
class ChatViewModel(
    private val profileRepository: ProfileRepository,
    history: ChatHistoryRepository,
    private val messageTransmitter: MessageTransmitter,
    private val agents: AgentRepository,
    private val contactForms: ContactFormController,
) : ViewModel() {

    private val pending = MutableStateFlow<List<ClientMessage>>(emptyList())

    /** The chat's rows, oldest first. */
    val entries: StateFlow<List<ChatEntry>> =
        combine(history.messages, history.echoedIds, pending, contactForms.getSessionState().asFlow()) { messages, echoed, waiting, form ->
            rows(messages, waiting.filterNot { it.id in echoed }) + listOfNotNull(form.takeIf { it.contactForm != null }?.let { ContactFormEntry(it) })
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Sends [message] to the chat server (the transmitter queues it until the socket is open); with
     * no agent online to answer it the contact form is shown. A message without text is refused:
     * nothing is sent and false comes back.
     */
    fun sendMessage(message: ClientMessage): Boolean {
        if (message.data.isBlank()) return false
        pending.update { it + message }
        messageTransmitter.send(SocketMessage(type = message.type, data = message.data, id = message.id))
        if (agents.hasAgentOnline().value != true) contactForms.setTimeoutVisible(true)
        return true
    }

    private fun rows(messages: List<HistoryMessage>, waiting: List<ClientMessage>): List<ChatEntry> {
        val rows = ArrayList<ChatEntry>()
        val senders = messages.map { it.from }
        messages.forEachIndexed { index, message ->
            val position = positionOf(senders, index)
            rows += if (profileRepository.hasId(message.from)) {
                ClientMessageEntry(message, position)
            } else {
                AgentMessageEntry(AgentMessage(message, message.from), position, index == messages.lastIndex)
            }
        }
        val mine = List(waiting.size) { "" }
        waiting.forEachIndexed { index, message -> rows += SendingMessageEntry(message, positionOf(mine, index)) }
        return rows
    }

    private fun positionOf(senders: List<String>, index: Int): MessagePosition {
        val sameBefore = index > 0 && senders[index - 1] == senders[index]
        val sameAfter = index < senders.lastIndex && senders[index + 1] == senders[index]
        return when {
            sameBefore && sameAfter -> MessagePosition.MIDDLE
            sameBefore -> MessagePosition.LAST
            sameAfter -> MessagePosition.FIRST
            else -> MessagePosition.SINGLE
        }
    }
}
