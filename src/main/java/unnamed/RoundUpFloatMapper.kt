/*
 * The target must match caseIndex: a ChartEntryHolder for 0, otherwise a FlowCollector, or the
 * first value throws ClassCastException.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.flow.FlowCollector

class RoundUpFloatMapper(private val target: Any?, private val caseIndex: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Mode 0 shows a chart entry point on the holder; any other mode rounds the value up and forwards it
        when (caseIndex) {
            0 -> {
                val model = value as CommonChartEntryPoint

                val viewHolder = (target as ChartEntryHolder).viewHolder
                viewHolder.setIcon(model.icon())
                viewHolder.setTitle(model.title())
            }
            else -> {
                val newAmount = (value as Number).toFloat()

                // The pattern has no fraction digits, so CEILING rounds up to a whole number: 2.1
                // gives "3", -2.7 gives "-2".
                val decimalFormat = DecimalFormat("#,##")
                decimalFormat.roundingMode = RoundingMode.CEILING
                // Grouping off keeps 1235 from becoming "12,35", which toFloat could not parse.
                decimalFormat.isGroupingUsed = false
                val roundUpAmount = decimalFormat.format(newAmount)

                (target as FlowCollector<Any?>).emit(roundUpAmount.toFloat())
            }
        }
    }
}
