package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/**
 * Labels an axis value as the time of day at [startTime] plus that value in milliseconds.
 */
class TimeAxisFormatter(
    private val startTime: StateFlow<*>
) : ValueFormatter() {

    private val timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.UK)

    /**
     * Example: start 0 and f = 90000 give 00:01:30 in UTC; the value is an offset in milliseconds.
     */
    override fun getFormattedValue(f: Float): String {
        // The holder value must be a Number, or the cast throws.
        val startTime = (startTime.value as Number).toLong()
        val future = startTime +  f.toLong()
        return timeFormat.format(future)
    }
}
