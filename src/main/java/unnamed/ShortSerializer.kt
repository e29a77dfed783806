/*
 * Serializes a Short by calling the encoder's and decoder's short primitives directly. It reuses
 * the descriptor of the built-in Short serializer, so formats treat the value as an ordinary
 * short.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ShortSerializer : KSerializer<Short> {

    override val descriptor = Short.serializer().descriptor

    override fun deserialize(decoder: Decoder): Short {
        return decoder.decodeShort()
    }

    override fun serialize(encoder: Encoder, value: Short) {
        return encoder.encodeShort(value)
    }
}
