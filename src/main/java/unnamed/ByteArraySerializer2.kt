/*
 * Encodes a UByteArray as indexed byte elements and decodes them one index at a time into a
 * GrowableByteArray builder.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The serializer for [UByteArray].
 */
public object ByteArraySerializer2 : PrimitiveArraySerializer<UByte, UByteArray, GrowableByteArray>(ByteArrayElementType) {

    override fun UByteArray.collectionSize(): Int {
        return size
    }

    override fun emptyBuilder(): UByteArray = UByteArray(0)
    override fun UByteArray.toBuilder(): GrowableByteArray = GrowableByteArray(this)

    override fun encodeElement(
        encoder: CompositeEncoder,
        content: UByteArray,
        size: Int,
    ) {
        for (i in 0 until size) {
            // toByte keeps the bits, so 255u is written as -1, and readElement's toUByte turns it
            // back into 255u.
            encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
        }
    }

    override fun readElement(decoder: ValueReader, index: Int, builder: GrowableByteArray, checkIndex: Boolean) {
        // The byte is appended at the builder's end, not at index, so calls must come in index
        // order.
        builder.append(decoder.decodeElement(descriptor, index).decodeByte().toUByte())
    }

}
