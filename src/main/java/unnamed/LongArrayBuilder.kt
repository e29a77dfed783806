/*
 * Wraps a growable long buffer whose logical size starts at the given array's length; toArray
 * copies out that many elements.
 */
package unnamed

import kotlin.math.max

internal class LongArrayBuilder(bufferWithData: LongArray) : PrimitiveArrayBuilder() {

    private var buffer = bufferWithData
    override var size: Int = bufferWithData.size
    init { ensureCapacity(10) }

    override fun ensureCapacity(requiredExtraCapacity: Int) {
        val size = buffer.size
        if (size < requiredExtraCapacity) {
            // E.g. length 4, requested 10: max(8, 10) = 10.
            val newSize = max(size * 2, requiredExtraCapacity)
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun toArray(): LongArray {
        return buffer.copyOf(size)
    }
}
