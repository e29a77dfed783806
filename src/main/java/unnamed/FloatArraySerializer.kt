/*
 * Serializes FloatArray values as a run of float elements: writeContent encodes the first size
 * entries in index order, and readElement appends each decoded float to a FloatArrayBuilder that
 * toBuilder wraps around an existing array.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {

    override fun FloatArray.collectionSize(): Int = size

    override fun emptyArray(): FloatArray = floatArrayOf()
    override fun FloatArray.toBuilder(): FloatArrayBuilder {
        return FloatArrayBuilder(this)
    }

    override fun writeContent(
        encoder: CompositeEncoder,
        content: FloatArray,
        size: Int
    ) {
        for (i in 0 until size) {
            val element = content[i]
            val composite = encoder as ElementEncoder
            composite.encodeElement(descriptor, i)
            composite.encodeFloat(element)
        }
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: FloatArrayBuilder,
        checkIndex: Boolean
    ): Unit = with(builder) {
        val decoded = decoder.decodeFloatElement(descriptor, index)
        // Grow the buffer before writing so size never runs past its end.
        ensureCapacity()
        // The value goes to the next free slot, not to position index, so elements must arrive in
        // order; index 2 lands in slot 2 only after slots 0 and 1 are filled.
        buffer[size++] = decoded
    }
}
