/*
 * Holds longs in a growable array and snapshots the first position elements; position starts at
 * the supplied array's length.
 */
package unnamed

import java.util.Arrays
import kotlin.math.max

internal class LongArrayBuilder2(storage: LongArray): PrimitiveArrayBuilder<LongArraySnapshot>() {
    private var storage: LongArray = storage
    private var count = storage.size

    init {
        ensureCapacity(10)
    }

    override val position: Int
        get() = count

    override fun build(): LongArraySnapshot {
        val copy = Arrays.copyOf(storage, count)
        return LongArraySnapshot(copy)
    }

    override fun ensureCapacity(capacity: Int) {
        if (storage.size < capacity) {
            // Grows to at least double the current size, so a 4-element array asked for 10 gets
            // max(8, 10) = 10 slots.
            val newSize = max(storage.size * 2, capacity)
            val copy = Arrays.copyOf(storage, newSize)
            storage = copy
        }
    }

}
