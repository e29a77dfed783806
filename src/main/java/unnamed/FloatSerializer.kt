package unnamed

import kotlinx.serialization.KSerializer as TypeSerializer

object FloatSerializer : TypeSerializer<Float> {
    /**
     * The serial name "kotlin.Float" identifies this descriptor, so it must stay unchanged for the
     * format to match.
     */
    override val descriptor =
        PrimitiveSerialDescriptor("kotlin.Float", SectionType.VARIANT_5)

    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }

    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)
}
