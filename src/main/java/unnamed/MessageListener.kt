package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * What [MessageSender] hands the support chat's outgoing messages to once one is attached: the
 * chat's websocket (the SDK's JivoWebSocketService), which writes them to the chat server.
 */
interface MessageListener {
    fun send(message: SocketMessage)
}
