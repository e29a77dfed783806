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
        // Passes at or above the threshold, or when more than 900000 * maxGap away, e.g. maxGap 2
        // needs a distance over 1800000.
        return checkedEntry.x >= threshold || abs(threshold - checkedEntry.x) > 900000 * maxGap
    }
}
