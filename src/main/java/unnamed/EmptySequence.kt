package unnamed

import kotlin.sequences.Sequence

/**
 * A sequence that yields no elements.
 */
internal object EmptySequence : Sequence<Nothing>, DropTakeSequence<Nothing> {

    override fun iterator(): Iterator<Nothing> = ViolationsHelper.emptyIterator
    /**
     * Dropping any count from an empty sequence leaves it empty, so the same object is returned.
     */
    override fun drop(n: Int) = EmptySequence
}
