/*
 * Shows another list's elements from offset up to toIndex without copying them; the range is
 * checked once, and each get adds offset to the index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.RandomAccess

internal class SubListView<T>(
    private val backingList: AbstractList<T>,
    private val offset: Int,
    toIndex: Int,
) : AbstractList<T>(), RandomAccess {
    override val size: Int

    init {
        checkRangeIndexes(offset, toIndex, backingList.size)
        size = toIndex - offset
    }

    override fun get(index: Int): T {
        checkElementIndex(index, size)
        return backingList[offset + index]
    }
}
