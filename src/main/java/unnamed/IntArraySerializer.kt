/*
 * Serializes IntArray through a growable IntArrayBuilder. Decoding reads one int per index into
 * the builder, growing its buffer first, and encoding writes the first size elements of the array
 * by index.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeEncoder

object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntElementSerializer.INSTANCE) {
    override fun collectionSize(content: IntArray): Int {
        return content.size
    }

    override fun toBuilder(content: IntArray): IntArrayBuilder {
        return IntArrayBuilder(content)
    }

    override fun readElement(decoder: ValueReader, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeIntElement(descriptor, index)
        // Capacity has to grow before the write so that position++ stays inside data.
        ArrayBuilderSupport.ensureCapacity(builder)
        builder.data[builder.position++] = element
    }

    override fun empty(): IntArray {
        return IntArray(0)
    }

    /**
     * Only the first size ints are written, so size must not exceed content.size.
     */
    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        for (i in 0 until size)
            (encoder as ElementEncoder).encodeIntElement(i, content[i], descriptor)
    }
}
