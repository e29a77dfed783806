/*
 * Sends each socket message to the attached listeners, or keeps it in a backlog while none are
 * attached.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import java.util.LinkedList

class MessageSender : MessageTransmitter {
    val listeners: ArrayList<MessageListener> = ArrayList()
    /**
     * FIFO backlog of messages that arrived while listeners was empty.
     */
    val socket: LinkedList<SocketMessage> = LinkedList()

    // Queues the message while no listener is attached.
    override fun dispatch(message: SocketMessage) {
        // Every listener must be a JivoWebSocketService, or the cast throws ClassCastException.
        if (listeners.isEmpty()) socket.add(message)
        else listeners.forEach { (it as JivoWebSocketService).send(message) }
    }
}
