/*
 * A kotlinx.serialization serializer for Float that reuses the built-in Float descriptor and
 * passes values straight to the decoder's and encoder's own float primitives.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FloatSerializer : KSerializer<Float> {
    override val descriptor =
        Float.serializer().descriptor

    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }

    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)
}
