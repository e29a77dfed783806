/*
 * Forwards an incoming socket message through the chat socket client only when both checked string
 * fields are non-null and non-blank; other messages are dropped.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

public class ChatMessageHandler(
    private val historyRepository: HistoryRepository,
    private val sendMessageRepository: ChatSocketClient,
) : SocketMessageListener {

    override fun handleMessage(message: SocketMessage) {
        if (message.i7DR2rPKAdxv2WrUndDMUXXXlo().isNullOrBlank().not() &&
            message.LsU0oTJ9nJ3gNEUEfNFUqTwknGI().isNullOrBlank().not()
        ) {
            sendMessageRepository.sendSocketMessage(message) {
            }
        }
    }
}
