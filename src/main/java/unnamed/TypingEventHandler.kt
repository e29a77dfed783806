/*
 * Forwards each typing socket message's data to typingRepository, keyed by its id.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

class TypingEventHandler internal constructor(
        private val typingRepository: TypingRepository
) : SocketMessageListener {

    override fun onTypingMessage(message: SocketMessage) {
        // A null or non-numeric id drops the message silently.
        message.id?.toLongOrNull()?.let {
            typingRepository.updateTyping(it, message.data ?: "")
        }
    }
}
