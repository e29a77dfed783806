/*
 * Serializer for kotlin.Nothing whose encode and decode both always throw SerializationException,
 * because the type has no values.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object NothingSerializer : KSerializer<Nothing> {
    /**
     * The descriptor is taken from the library's built-in Nothing serializer, so both describe the
     * type identically.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.builtins.NothingSerializer().descriptor
    override fun deserialize(decoder: Decoder): Nothing =
        throw SerializationException("'kotlin.Nothing' does not have instances")
    override fun serialize(encoder: Encoder, value: Nothing): Unit =
        throw SerializationException("'kotlin.Nothing' cannot be serialized")
}
