package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/** Sends messages over the support chat's websocket (implemented by [MessageSender]). */
interface MessageTransmitter {
    /** Hands [message] to the websocket, or queues it until one is connected. */
    fun dispatch(message: SocketMessage)

    fun send(message: SocketMessage) = dispatch(message)
}
