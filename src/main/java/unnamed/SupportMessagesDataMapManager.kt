package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Counts the support chat's messages the user has not read yet: the chat reports each new
 * message with [onMessageReceived] and the opened chat resets the count with [onMessagesRead].
 */
class SupportMessagesDataMapManager {

    private val unread = MutableStateFlow(0)

    /** The number of unread support messages. */
    val messagesFlow: StateFlow<Int> = unread.asStateFlow()

    fun onMessageReceived() {
        unread.value = unread.value + 1
    }

    fun onMessagesRead() {
        unread.value = 0
    }
}
