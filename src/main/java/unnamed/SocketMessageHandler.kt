/*
 * Parses a numeric timestamp from each socket message; with one it updates the history and
 * pagination repositories and may send a message, and without one it stops pagination loading.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

internal class SocketMessageHandler(
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    updatePushTokenUseCaseProvider: FragmentProvider,
    private val messageTransmitter: MessageTransmitter
) : SocketMessageListener {

    override fun onMessage(message: SocketMessage) {
        val timestamp = message.i7DR2rPKAdxv2WrUndDMUXXXlo()
        // Null or non-numeric text, such as "abc", takes the else branch.
        val messageTimestamp = timestamp?.toLongOrNull()
        when {
            messageTimestamp != null -> {
                paginationRepository.isLoading = true

                // Strictly newer only: an equal timestamp leaves hasUnread unchanged.
                if (historyRepository.state.updatedAt < messageTimestamp) {
                    historyRepository.hasUnread = true
                }

                // Pagination resets and a message is sent only when history already holds this
                // timestamp.
                if (historyRepository.hasMessage(messageTimestamp)) {
                    paginationRepository.reset()
                    val pushMessage = SocketMessage.ee8ZkHwjf3cAqQ()
                    messageTransmitter.send(pushMessage)
                }
            }

            else -> {
                paginationRepository.isLoading = false
            }
        }
    }
}
