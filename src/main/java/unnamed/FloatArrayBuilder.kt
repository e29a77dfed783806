/*
 * Wraps a FloatArray as a growable buffer. The size starts at the array's length, init raises
 * capacity to at least 10, and doubleArray returns a copy trimmed to size.
 */
package unnamed

public class FloatArrayBuilder(bufferWithData: FloatArray) : PrimitiveArrayBuilder() {
    internal var buffer = bufferWithData
    override var size: Int = bufferWithData.size

    init {
        // a minimal capacity ensure
        ensureCapacity(10)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Capacity doubles, or jumps to minCapacity if that is larger: 4 needing 10 gives 10,
            // and 8 needing 10 gives 16.
            var newSize = buffer.size * 2
            if (minCapacity > newSize) newSize = minCapacity

            buffer = buffer.copyOf(newSize)
        }
    }

    override fun doubleArray(): FloatArray = buffer.copyOf(size)
}
