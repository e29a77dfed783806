/*
 * Converts Scarlet socket messages to and from objects with one Gson TypeAdapter: toMessage writes
 * a value as UTF-8 JSON into a buffer and sends it as a text message, while fromMessage reads text
 * or binary payloads back through the same adapter.
 */
package unnamed

import com.tinder.scarlet.MessageAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.io.StringReader
import com.google.gson.stream.JsonReader

class GsonMessageConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any>
) : MessageAdapter<Any> {

    override fun toMessage(objectValue: Any?): Message {
        val stream = Buffer()
        val writer = OutputStreamWriter(BufferOutputStream(stream), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, objectValue)
        // Closing flushes the OutputStreamWriter's buffered characters into the buffer, so the
        // buffer is read only after this.
        jsonWriter.close()
        return TextMessage(stream.readByteString().utf8())
    }

    override fun fromMessage(message: Message): Any {

        val json = when (message) {
            is TextMessage -> message.value
            is BinaryMessage -> String(message.bytes)
            else -> throw UnexpectedResultException()
        }

        val reader = JsonReader(StringReader(json))
            .apply {
                isLenient = gson.nRfzMOEHwTyNEIaYApZIxIqdOtE
            }

        // A JSON null read here throws through the not-null assertion.
        return adapter.read(reader)!!
    }
}
