/*
 * Serializes a Boolean as a primitive boolean through whichever format drives the encoder, reusing
 * the built-in Boolean descriptor so that schemas and formats treat it exactly like the standard
 * serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Boolean] values, described as the primitive "kotlin.Boolean".
 */
object BooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        Boolean.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Boolean): Unit = encoder.encodeBoolean(value)
    override fun deserialize(decoder: Decoder) = decoder.decodeBoolean()
}
