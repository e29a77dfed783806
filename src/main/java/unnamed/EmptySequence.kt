package unnamed

import kotlin.sequences.Sequence

/**
 * A sequence that yields no elements.
 */
internal object EmptySequence : Sequence<Nothing> {

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
    /**
     * Dropping any count from an empty sequence leaves it empty, so the same object is returned.
     */
    fun drop(n: Int) = EmptySequence
}
