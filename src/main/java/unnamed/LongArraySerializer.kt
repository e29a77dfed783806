/*
 * Serializes LongArray values element by element through a primitive-array serializer base.
 * Reading appends each decoded long to a growable LongArrayBuffer.
 */
package unnamed

object LongArraySerializer : PrimitiveArraySerializerBase<Long, LongArray, LongArrayBuffer>(LongElementSerializer) {
    override fun empty(): LongArray = LongArray(0)

    override fun writeContent(
        encoder: ElementEncoder,
        content: LongArray,
        size: Int
    ) {
        // Only the first size entries are written, each preceded by its index within the
        // descriptor.
        for (index in 0 until size) {
            val element = content[index]
            // The encoder must be a CoreSupport, or the cast fails.
            val support = encoder as CoreSupport
            support.encodeElement(descriptor, index)
            support.encodeLong(element)
        }
    }

    override fun LongArray.collectionSize(): Int = size

    override fun LongArray.toBuilder(): LongArrayBuffer = LongArrayBuffer(this)

    override fun readElement(decoder: ElementDecoder, index: Int, builder: LongArrayBuffer, checkIndex: Boolean) {
        val element = decoder.decodeLongElement(descriptor, index)
        // Makes room for one more element before appending.
        BufferCapacity.ensureCapacity(builder)
        // Position is read before it is incremented, so the element lands at the current end.
        builder.buffer[builder.position++] = element
    }
}
