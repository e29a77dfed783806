package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The support chat's conversation as the chat server sends it: each "message" of the websocket
 * (the client's own, echoed by the server, and the agents'), ordered by the server's id
 * ("timestamp.sequence"), one per id. Each message is also recorded in [historyRepository], which
 * tells whether one came in that the user has not read.
 */
class ChatHistoryRepository(
    private val historyRepository: HistoryRepository,
    private val profileRepository: ProfileRepository,
) : SocketMessageListener {

    private val byId = sortedMapOf<Pair<Long, Long>, HistoryMessage>(compareBy({ it.first }, { it.second }))
    private val _messages = MutableStateFlow<List<HistoryMessage>>(emptyList())

    /** The conversation, oldest first. */
    val messages: StateFlow<List<HistoryMessage>> = _messages.asStateFlow()

    private val _echoedIds = MutableStateFlow<Set<String>>(emptySet())

    /** The client's ids of its messages the server has echoed (a server message's parent). */
    val echoedIds: StateFlow<Set<String>> = _echoedIds.asStateFlow()

    override fun handleMessage(message: SocketMessage) {
        // A message without the server's id cannot be placed in the conversation.
        if (message.id.isNullOrBlank()) return
        val historyMessage = HistoryMessage.fromSocketMessage(message)
        synchronized(byId) {
            byId[historyMessage.timestamp to historyMessage.sortKey] = historyMessage
            _messages.value = byId.values.toList()
        }
        message.parent?.takeIf { it.isNotEmpty() }?.let { parent -> _echoedIds.update { it + parent } }
        historyRepository.addMessage(historyMessage.timestamp)
        if (!profileRepository.hasId(historyMessage.from)) historyRepository.hasUnread = true
    }

    fun clear() {
        synchronized(byId) {
            byId.clear()
            _messages.value = emptyList()
        }
        _echoedIds.value = emptySet()
        historyRepository.clear()
    }
}
