/*
 * Serializes a CharArray as one char element per index. It rebuilds the array by appending each
 * decoded char into a growable CharArrayBuffer.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder

object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuffer>(Char.serializer()) {
    override fun CharArray.collectionSize(): Int = size
    override fun CharArray.toBuilder(): CharArrayBuffer = CharArrayBuffer(this)
    override fun emptyContent(): CharArray = CharArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: CharArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeCharElement(descriptor, i, content[i])
    }

    override fun readElement(decoder: ValueReader, index: Int, builder: CharArrayBuffer, checkIndex: Boolean) {
        val char = decoder.decodeCharElement(descriptor, index)
        // Capacity is grown before the write, since size++ indexes the slot just past the last
        // filled one.
        builder.ensureCapacity()
        builder.chars[builder.size++] = char
    }
}
