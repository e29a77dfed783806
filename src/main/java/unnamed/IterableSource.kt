package unnamed

import kotlin.sequences.Sequence

/**
 * Iterable over one of several sources, chosen by [mode]:
 * 0 - an array, 1 - an iterator factory whose elements are indexed, otherwise a sequence.
 */
class IterableSource(
    private val source: Any?,
    private val mode: Int
) : Iterable<Any?> {

    /**
     * Passes mode 1, so iterator() invokes the factory and wraps each element from a fresh
     * iterator in IndexedValueIterator.
     */
    constructor(iteratorFactory: () -> Iterator<Any?>) : this(iteratorFactory, 1)

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (mode) {
        0 -> (source as Array<Any?>).iterator()
        // The factory is called on every iterator() call, so each iteration starts over.
        1 -> IndexedValueIterator((source as () -> Iterator<Any?>)())
        else -> (source as Sequence<Any?>).iterator()
    }
}
