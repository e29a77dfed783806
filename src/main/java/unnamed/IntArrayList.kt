/*
 * A read-only List<Int> view over an IntArray. Reads box each element, and size and lookups go
 * straight to delegate, so later writes into that array show through.
 */
package unnamed

import java.util.RandomAccess

internal class IntArrayList(
    @JvmField val delegate: IntArray,
) : AbstractList<Int>(), RandomAccess {
    override fun get(index: Int): Int =
        delegate[index]

    override fun isEmpty(): Boolean =
        delegate.isEmpty()

    override fun contains(element: Int): Boolean =
        delegate.indexOf(element) >= 0

    override fun indexOf(element: Int): Int =
        delegate.indexOf(element)

    override fun lastIndexOf(element: Int): Int =
        delegate.lastIndexOf(element)

    override val size: Int
        get() = delegate.size
}
