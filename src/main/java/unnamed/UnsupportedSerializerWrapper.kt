/*
 * Wraps a serializer only to expose it as its single child; reading the descriptor, serializing or
 * deserializing throws IllegalStateException.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

internal class UnsupportedSerializerWrapper(val serializer: TypeSerializer) : ReleasableSerializer {
    override fun childSerializers() = arrayOf(serializer)
    override val descriptor: SerialDescriptor get() = error("unsupported")
    override fun deserialize(decoder: Decoder) = error("unsupported")
    override fun serialize(encoder: Encoder, value: Any?) = error("unsupported")
    /**
     * Release is a no-op; nothing is freed.
     */
    override fun release() {
    }
}
