/*
 * Returns true for chart entries to drop: those at or past baseValue, or those beyond a window
 * scaled from timeWindow.
 */
package unnamed

import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

class EntryTimeFilter(
    val baseValue: Float,
    val timeWindow: Long,
    val threshold: Double?,
    val margin: Float
) : (Entry) -> Boolean {
    override fun invoke(entry: Entry): Boolean {
        val isInvalidFuture = entry.x >= baseValue
        // The window is 900000 times timeWindow, multiplied as a Long before conversion, so a
        // timeWindow of 2 allows a distance of up to 1800000.
        val isOutOfRange = abs(baseValue - entry.x) > (900000 * timeWindow).toFloat()

        val shouldFilter = if (threshold == null) {
            isInvalidFuture || isOutOfRange
        } else {
            (isInvalidFuture && entry.x != margin) || isOutOfRange
        }
        return shouldFilter
    }
}
