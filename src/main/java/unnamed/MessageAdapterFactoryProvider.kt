package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

/**
 * The message converter of the trading websocket: requests go out as Gson JSON text, and every
 * received message is read by Gson as the type the service method streams.
 */
class MessageAdapterFactoryProvider(val gson: Gson = Gson()) {

    fun get(): MessageAdapter.Factory = GsonAdapterFactory(gson)

    private class GsonAdapterFactory(private val gson: Gson) : MessageAdapter.Factory {
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return object : MessageAdapter<Any?> {
                override fun fromMessage(message: Message): Any? {
                    val json = when (message) {
                        is Message.Text -> message.value
                        is Message.Bytes -> String(message.value, Charsets.UTF_8)
                    }
                    return adapter.fromJson(json) ?: throw IllegalArgumentException("Empty message")
                }

                @Suppress("UNCHECKED_CAST")
                override fun toMessage(data: Any?): Message =
                    Message.Text((adapter as com.google.gson.TypeAdapter<Any?>).toJson(data))
            }
        }
    }
}
