package unnamed

import kotlinx.serialization.KSerializer as TypeSerializer

/**
 * Writes and reads a Long directly through the encoder and decoder, described by the primitive
 * name "kotlin.Long".
 */
object LongSerializer : TypeSerializer<Long> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Long", SectionType.LONG)

    override fun deserialize(decoder: Decoder): Long = decoder.decodeLong()

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeLong(value)
    }

}
