/*
 * Encodes a ByteArray as indexed byte elements and decodes it by appending each byte into a
 * GrowableByteBuffer builder, through the PrimitiveArraySerializer hooks.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, GrowableByteBuffer>(Byte.serializer()) {

    override fun ByteArray.size() = size

    override fun ByteArray.toBuilder() = GrowableByteBuffer(this)

    override fun Encoder.serialize(value: ByteArray, size: Int) {
        // Only the first size bytes are written, so a size below the array length truncates the
        // output.
        for (i in 0 until size) {
            val element = value[i]
            encodeElement(descriptor, i)
            encodeByte(element)
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: GrowableByteBuffer, checkIndex: Boolean) {
        val element = decoder.decodeByteElement(descriptor, index)
        // checkCapacity runs before every append at buffer[size].
        builder.checkCapacity()
        builder.buffer[builder.size++] = element
    }

    override fun empty() = ByteArray(0)
}
