package unnamed

import java.util.NoSuchElementException

/**
 * An [Iterator] that iterates over elements returned from a sequence of iterators obtained from the transformed elements.
 *
 * @param T the element type of the input sequence.
 * @param R the element type of the iterators produced from the input sequence.
 * @param sequence the input sequence together with its transforming functions.
 */
class ConcatSequenceIterator<T, R>(
    private val sequence: ConcatSequence<T, R>
) : Iterator<R> {
    private val iterator = sequence.sequences.iterator()
    private var currentIterator: Iterator<R>? = null

    override fun next(): R {
        if (!advance())
            throw NoSuchElementException()
        return currentIterator!!.next()
    }

    /**
     * Returns true only when currentIterator has a next element. Calling it again changes nothing,
     * so hasNext and next can both use it without skipping elements.
     */
    private fun advance(): Boolean {
        // An exhausted inner iterator is dropped so the loop below fetches the next one.
        while ((currentIterator?.hasNext() == false))
            currentIterator = null

        while (currentIterator == null) {
            if (!iterator.hasNext())
                return false
            else {
                val it = sequence.toIterator(sequence.toSequence(iterator.next()))
                // Empty inner iterators are never kept, so inputs that yield [], [1] produce just
                // 1.
                if (it.hasNext())
                    currentIterator = it
            }
        }

        return true
    }

    override fun hasNext(): Boolean = advance()
}
