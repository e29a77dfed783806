/*
 * Describes a Long range from start to last with a fixed step of 1, and iterates it by handing
 * start, last and step to LongStepIterator.
 */
package unnamed

abstract class LongStepRange(
    start: Long,
    endInclusive: Long
) : Iterable<Long>, ClosedRangeContract {
    
    public val start: Long = start
    
    // Last element reachable from start with a step of 1
    public val last: Long = if (start < endInclusive) {
        // Any Long modulo 1 is 0, so endMod, startMod and diff are all 0 and last equals
        // endInclusive; for example, start 3 and end 7 give last 7.
        val endMod = (endInclusive % 1L).let { if (it < 0L) it + 1L else it }
        val startMod = (start % 1L).let { if (it < 0L) it + 1L else it }
        val diff = ((endMod - startMod) % 1L).let { if (it < 0L) it + 1L else it }
        endInclusive - diff
    } else {
        endInclusive
    }
    
    public val step: Long = 1L

    public final override fun iterator(): Iterator<Long> {
        return LongStepIterator(start, last, step)
    }

    public companion object
    
}
