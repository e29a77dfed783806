package unnamed

import kotlinx.serialization.KSerializer as TypeSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FloatSerializer : TypeSerializer<Float> {
    /**
     * The serial name "kotlin.Float" identifies this descriptor, so it must stay unchanged for the
     * format to match.
     */
    override val descriptor =
        PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }

    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)
}
