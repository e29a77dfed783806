package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlin.ULong as UnsignedLong

object UnsignedLongSerializer : KSerializer<UnsignedLong> {
    override val descriptor: SerialDescriptor =
        UnsignedLong.serializer().descriptor

    /**
     * The unsigned value is stored as its raw signed 64-bit bits, so values above Long.MAX_VALUE
     * encode as negatives and round-trip intact.
     */
    override fun deserialize(decoder: Decoder): UnsignedLong =
        decoder.decodeInline(descriptor).decodeLong().toULong()

    override fun serialize(encoder: Encoder, value: UnsignedLong) =
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
}
