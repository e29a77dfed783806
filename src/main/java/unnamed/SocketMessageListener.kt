package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * Receives the support chat's websocket messages of one type. The socket calls [onMessage]; a
 * listener either overrides it or one of the hooks it calls ([handleMessage], [handle],
 * [onTypingMessage]).
 */
interface SocketMessageListener {

    fun onMessage(message: SocketMessage) {
        handleMessage(message)
        handle(message)
        onTypingMessage(message)
    }

    fun handleMessage(message: SocketMessage) {}

    fun handle(message: SocketMessage) {}

    fun onTypingMessage(message: SocketMessage) {}
}
