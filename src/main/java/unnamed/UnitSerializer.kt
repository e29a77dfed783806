/*
 * Wraps the built-in kotlinx.serialization Unit serializer and forwards the descriptor, encoding
 * and decoding to it unchanged.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer

internal object UnitSerializer : KSerializer<Unit> {
    /**
     * Fetched once when the object initializes; the descriptor, deserialize and serialize all
     * delegate to it.
     */
    private val unitSerializer = Unit.serializer()
    override val descriptor: SerialDescriptor
        get() = unitSerializer.descriptor

    override fun deserialize(decoder: Decoder) =
        unitSerializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: Unit) =
        unitSerializer.serialize(encoder, value)
}
