/*
 * Serializes ULong values as signed longs through an inline encoding, reusing the built-in ULong
 * descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlin.ULong

object UnsignedLongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        ULong.serializer().descriptor

    /**
     * The bits are reinterpreted, so a stored -1 decodes to ULong.MAX_VALUE.
     */
    override fun deserialize(decoder: Decoder): ULong =
        decoder.decodeInline(descriptor).decodeLong().toULong()

    /**
     * Values above Long.MAX_VALUE are written as negative longs, which toULong restores on read.
     */
    override fun serialize(encoder: Encoder, value: ULong) =
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
}
