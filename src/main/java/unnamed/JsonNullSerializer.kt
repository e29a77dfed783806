/*
 * Writes JsonNull as a bare JSON null and reads it back, working only with JSON encoders and
 * decoders. Its descriptor uses the ENUM kind under JsonNull's qualified name. Reading first
 * checks that the next token is null before consuming it.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.SerializationException

public object JsonNullSerializer : KSerializer<JsonNull> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(
            "kotlinx.serialization.json.JsonNull",
            SerialKind.ENUM
        )

    override fun deserialize(decoder: Decoder): JsonNull {
        // A decoder from any other format fails this cast with ClassCastException.
        decoder as JsonDecoder
        // decodeNotNullMark is true for any non-null token, which is rejected; a null token is
        // then consumed by decodeNull.
        if (decoder.decodeNotNullMark()) throw SerializationException("Expected 'null' literal")
        decoder.decodeNull()
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        encoder as JsonEncoder
        encoder.encodeNull()
    }
}
