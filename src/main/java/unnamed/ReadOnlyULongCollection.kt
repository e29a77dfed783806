/*
 * Presents a LongArray as a read-only collection of unsigned longs, reinterpreting each stored bit
 * pattern through the ULong iterator.
 */
package unnamed

class ReadOnlyULongCollection(val storage: LongArray) : Collection<ULong> {
    override val size: Int get() = storage.size
    override fun isEmpty(): Boolean = storage.isEmpty()
    /**
     * Membership converts the ULong back to its Long bit pattern, so ULong.MAX_VALUE matches a
     * stored -1.
     */
    override fun contains(element: ULong): Boolean = storage.contains(element.toLong())
    override fun containsAll(elements: Collection<ULong>): Boolean =
        (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    override fun iterator(): Iterator<ULong> = ULongArrayIterator(storage)
    override fun equals(other: Any?): Boolean = other is ReadOnlyULongCollection && storage == other.storage
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "ULongArray(storage=${storage.contentToString()})"
}
