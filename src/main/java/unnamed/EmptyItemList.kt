/*
 * An IndexedStore that is always empty: size is 0, get returns null for any index, and set throws
 * IllegalStateException.
 */
package unnamed

internal object EmptyItemList : IndexedStore<Nothing>() {
    override val size: Int
        get() = 0

    override fun get(index: Int): Nothing? =
        null

    override fun set(
        index: Int,
        value: Nothing,
    ) {
        throw IllegalStateException()
    }

    override fun iterator(): Iterator<Nothing> =
        EmptyItemIterator()
}
