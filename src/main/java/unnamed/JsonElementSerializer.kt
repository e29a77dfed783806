package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A serializer that allows to encode arbitrary Json elements.
 */
object JsonElementSerializer : KSerializer<JsonElement> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", o9TbN3HJndiBQXye7q1qbhtlpE1.LsU0oTJ9nJ3gNEUEfNFUqTwknGI) {
            element("JsonPrimitive", JsonPrimitiveSerializer.descriptor)
            element("JsonObject", JsonObjectSerializer.descriptor)
            element("JsonArray", JsonArraySerializer.descriptor)
        }

    /**
     * Only JSON decoders are accepted; asJsonDecoder throws for any other decoder.
     */
    override fun deserialize(decoder: Decoder): JsonElement =
        decoder.asJsonDecoder().decodeJsonElement()

    override fun serialize(encoder: Encoder, value: JsonElement) {
        // Called only for its check that the encoder is a JSON encoder.
        encoder.asJsonEncoder()
        // Each subtype is encoded with its own serializer, matching the three elements in
        // descriptor.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
