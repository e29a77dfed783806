package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serializer for [JsonArrayValue], written and read as a list of JSON elements.
 */
object ListSerializer : KSerializer<JsonArrayValue> {

    /**
     * The same descriptor is returned on every access, so the array's shape is described once.
     */
    private val DESCRIPTOR: SerialDescriptor = JsonArrayDescriptor

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun deserialize(decoder: Decoder): JsonArrayValue {
        // called for its check on the decoder; the result is not needed
        decoder.asJsonInput()
        // Each element is read with JsonElementValueSerializer; an empty array gives an empty
        // list.
        return JsonArrayValue(listSerializerOf(JsonElementValueSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonArrayValue) {
        // called for its check on the encoder; the result is not needed
        encoder.asJsonOutput()
        listSerializerOf(JsonElementValueSerializer).serialize(encoder, value)
    }
}
