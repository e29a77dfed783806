/*
 * Encodes UnsignedInt inline under the UInt descriptor, carrying its value as an int.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer

object UIntSerializer : TypeSerializer {
    override val descriptor = UInt.serializer().descriptor

    override fun deserialize(decoder: Decoder): UnsignedInt {
        return UnsignedInt(decoder.decodeInline(descriptor).decodeInt())
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // A value that is not an UnsignedInt fails the cast and throws.
        encoder.encodeInline(descriptor).encodeInt((value as UnsignedInt).value)
    }
}
