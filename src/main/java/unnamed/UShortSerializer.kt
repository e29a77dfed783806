/*
 * Writes a UShort as an inline signed short under the built-in UShort descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        UShort.serializer().descriptor

    override fun deserialize(decoder: Decoder): UShort {
        // toUShort reinterprets the bits, so a stored -1 decodes to 65535, and serialize reverses
        // this.
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }
}
