/*
 * Adapts Scarlet messages by the type given at construction: type 0 carries raw bytes both ways
 * and any other type carries text.
 */
package unnamed

import com.tinder.scarlet.MessageAdapter
import com.tinder.scarlet.Message

class MessageConverterImpl(
    private val type: Int
) : MessageAdapter<Any> {

    /**
     * The cast throws ClassCastException when data doesn't match the chosen type; fromMessage
     * instead throws IllegalArgumentException for the wrong message kind.
     */
    override fun toMessage(data: Any): Message = when (type) {
        0 -> Message.Bytes(data as ByteArray)
        else -> Message.Text(data as String)
    }

    override fun fromMessage(message: Message): Any = when (type) {
        0 -> (message as? Message.Bytes)?.value
            ?: throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        else -> (message as? Message.Text)?.value
            ?: throw IllegalArgumentException("This Message Adapter only supports text Messages")
    }
}
