/*
 * Exposes a regex match's groups as a read-only collection, with index 0 for the whole match and
 * each capture group after it; the iterator walks the indices and builds each group on demand
 * through get.
 */
package unnamed

import kotlin.text.MatchGroup

class MatchGroupCollection(private val matchResult: MatchResultWrapper) : AbstractCollection<MatchGroup?>() {
    /** Returns the number of elements in this collection. */
    override val size: Int
        get() = matchResult.matcher.groupCount() + 1

    override fun isEmpty(): Boolean = false

    override fun contains(element: MatchGroup?): Boolean = super.contains(element)

    override fun iterator(): Iterator<MatchGroup?> =
        indices
            .asSequence()
            .map { index -> get(index) }
            .iterator()

    fun get(index: Int): MatchGroup? {
        val matcher = matchResult.matcher
        val range: IntRange = matcher.start(index) until matcher.end(index)

        // A group that took no part in the match reports a start of -1, so it yields null.
        if (range.start >= 0) {
            val value: String = matchResult.matcher.group(index)
            return MatchGroup(value, range)
        } else {
            return null
        }
    }
}
