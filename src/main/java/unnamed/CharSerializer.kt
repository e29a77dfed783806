/*
 * Serializes a Char with kotlinx.serialization, encoding and decoding it directly as a char
 * primitive through the encoder and decoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CharSerializer : KSerializer<Char> {
    /**
     * Reusing the built-in Char descriptor makes formats treat this value like a plain Char.
     */
    override val descriptor: SerialDescriptor = Char.serializer().descriptor
    override fun deserialize(decoder: Decoder) = decoder.decodeChar()
    override fun serialize(encoder: Encoder, value: kotlin.Char) = encoder.encodeChar(value)
}
