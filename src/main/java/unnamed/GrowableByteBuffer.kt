/*
 * Keeps a byte array that grows by at least doubling when it is too small, and hands out a copy of
 * its first size bytes.
 */
package unnamed

/** Byte buffer that grows automatically. */
internal class GrowableByteBuffer(
    internal var buffer: ByteArray,
) : PrimitiveArrayBuilder() {
    internal var size: Int = buffer.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // Grows to the larger of the request and double the current size, so a 10-byte buffer
            // asked for 11 becomes 20.
            val newCapacity = maxOf(capacity, buffer.size * 2)
            val newBuffer = ByteArray(newCapacity)
            buffer.copyInto(newBuffer)
            buffer = newBuffer
        }
    }

    override fun toByteArray(): ByteArray {
        return buffer.copyOf(size)
    }

    override fun getSize() = size
}
