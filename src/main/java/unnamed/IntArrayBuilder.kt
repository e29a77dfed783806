/*
 * Collects ints in a growable buffer, where position counts the used slots and starts at the full
 * input length.
 */
package unnamed

import kotlin.math.max

class IntArrayBuilder(
    bufferWithData: IntArray
) : PrimitiveArrayBuilder<IntArray>() {
    internal var data = bufferWithData
    internal var position = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requestedSize: Int) {
        if (data.size < requestedSize) {
            // For example, size 6 with a request of 7 copies into 12 slots and keeps existing
            // values.
            data = data.copyOf(max(requestedSize, data.size * 2))
        }
    }

    override val size: Int get() = position

    override fun toArray(): IntArray = data.copyOf(position)
}
