/*
 * Holds chars in a growable array, but size stays the initial data length, so toCharArray copies
 * just that prefix.
 */
package unnamed

class CharArrayBuffer(bufferWithData: CharArray): PrimitiveArrayBuilder() {
    var chars = bufferWithData
    var size = bufferWithData.size
    init { ensureCapacity(10) }
    override fun ensureCapacity(minCapacity: Int) {
        if (chars.size < minCapacity) {
            val newSize = chars.size * 2
            // Grows to the larger of doubling and the minimum: 3 chars needing 10 become 10, 6
            // become 12.
            chars = chars.copyOf(if (minCapacity < newSize) newSize else minCapacity)
        }
    }
    override fun toCharArray() = chars.copyOf(size)
    override fun length() = size
}
