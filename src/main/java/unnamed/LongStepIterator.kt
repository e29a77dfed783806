package unnamed

/**
 * Walks first, first + step, ... up to and including last (kotlin's internal
 * LongProgressionIterator); empty when first is already past last for the step's direction.
 */
class LongStepIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement: Long = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
