/*
 * Declares a chat socket client: a view state, two ways to send messages, and a clear operation.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage

interface ChatSocketClient {

    val state: ViewState

    fun sendMessage(message: ClientMessage)

    fun sendSocketMessage(message: SocketMessage, doAfter: (HistoryMessage) -> Unit)

    fun clear()

}
