/*
 * A sequence that picks its iterator from kind: child views, array, iterable, lines, a suspending
 * generator block, or a ready iterator.
 */
package unnamed

import android.view.ViewGroup
import java.io.BufferedReader

/**
 * A sequence whose iterator is chosen by [kind]; the reader constructor uses kind 3.
 */
class ReaderSequence(val source: Any?, val kind: Int) : Sequence<Any?> {

    /**
     * The reader becomes the source, so LineIterator reads lines through this sequence.
     */
    constructor(reader: BufferedReader) : this(reader, 3)

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        // The source must match the kind or the cast throws a ClassCastException; for example,
        // kind 1 with a List source fails.
        return when (kind) {
            0 -> ChildViewIterator(source as ViewGroup, 1)
            1 -> (source as Array<Any?>).iterator()
            2 -> (source as Iterable<Any?>).iterator()
            3 -> LineIterator(this)
            4 -> {
                val block = source as Function2<Any?, Any?, Any?>
                val iterator = SuspendingIterator()
                // The coroutine is given the iterator as its receiver and as its completion, so it
                // resumes one step per next().
                iterator.nextStep = createUninterceptedCoroutine(block, iterator, iterator)
                iterator
            }
            else -> source as Iterator<Any?>
        }
    }
}
