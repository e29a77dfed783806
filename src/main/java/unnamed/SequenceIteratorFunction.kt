/*
 * A singleton function object that returns the given sequence's own iterator.
 */
package unnamed

internal object SequenceIteratorFunction : (Sequence<Any?>) -> Iterator<Any?> {
    override fun invoke(sequence: Sequence<Any?>): Iterator<Any?> {
        return sequence.iterator()
    }
}
