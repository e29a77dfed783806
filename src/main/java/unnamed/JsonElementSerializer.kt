/*
 * Serializes any JsonElement, but only through the Json format's own decoder and encoder. Decoding
 * asks the decoder for a whole element tree in one call. Encoding checks the encoder first, then
 * picks the library serializer that matches the value's runtime kind. The descriptor lists those
 * three kinds as the subtypes of a sealed hierarchy.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

// The library's own serializers of the three element kinds, and its Json-only decoder/encoder checks.
private val JsonPrimitiveSerializer = JsonPrimitive.serializer()
private val JsonObjectSerializer = JsonObject.serializer()
private val JsonArraySerializer = JsonArray.serializer()
/**
 * Both casts throw ClassCastException when another format's decoder or encoder is passed in, so
 * this serializer fails under non-Json formats.
 */
private fun Decoder.asJsonDecoder() = this as JsonDecoder
private fun Encoder.asJsonEncoder() = this as JsonEncoder

/**
 * A serializer that allows to encode arbitrary Json elements.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object JsonElementSerializer : KSerializer<JsonElement> {
    /**
     * The three element names and descriptors match the serializers that serialize uses for each
     * branch.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) {
            element("JsonPrimitive", JsonPrimitiveSerializer.descriptor)
            element("JsonObject", JsonObjectSerializer.descriptor)
            element("JsonArray", JsonArraySerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): JsonElement =
        decoder.asJsonDecoder().decodeJsonElement()

    override fun serialize(encoder: Encoder, value: JsonElement) {
        // Called only for its cast, so a non-Json encoder fails before anything is written.
        encoder.asJsonEncoder()
        // JsonNull is a JsonPrimitive, so null values take the primitive branch, and the three
        // branches cover every JsonElement.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
