package unnamed

/**
 * Iterates the longs of a ReadOnlyULongCollection's storage as unsigned longs, in order.
 */
class ULongArrayIterator(private val array: LongArray) : Iterator<ULong> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): ULong =
        if (index < array.size) array[index++].toULong() else throw NoSuchElementException(index.toString())
}
