package unnamed

/**
 * The stdlib's iterator behind `withIndex()` (kotlin's own is internal): each element of
 * [iterator] paired with its position, counting from 0.
 */
class IndexedValueIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): IndexedValue<T> = IndexedValue(index++, iterator.next())
}
