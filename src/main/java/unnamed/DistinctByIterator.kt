/*
 * Lazily yields only the first source element for each distinct selected key.
 */
package unnamed

internal class DistinctByIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K
) : AbstractIterator<T>() {
    private val seen = HashSet<K>()
    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            // add returns false for a key already seen, so later duplicates are skipped.
            if (seen.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
