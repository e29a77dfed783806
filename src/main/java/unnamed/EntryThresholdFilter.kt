package unnamed

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

class EntryThresholdFilter(
    private val threshold: Float,
    private val maxGap: Long,
    private val mode: Int
) : (Entry) -> Boolean {

    override operator fun invoke(entry: Entry): Boolean {
        // Modes 1 and 2 only accept bar entries
        val checkedEntry = if (mode == 1 || mode == 2) entry as BarEntry else entry
        // Matches a point at or past the threshold (the new point replaces it) or more than
        // 900000 * maxGap before it (aged out of the window), e.g. maxGap 2 needs a distance over
        // 1800000. The chart controllers drop the points it matches (filterWith).
        return checkedEntry.x >= threshold || abs(threshold - checkedEntry.x) > 900000 * maxGap
    }
}
