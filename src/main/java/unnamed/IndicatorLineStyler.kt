package unnamed

import android.content.Context
import android.graphics.DashPathEffect

class IndicatorLineStyler(
    val indicatorLineFactory: IndicatorLineFactory,
    val currentGraphicIndicatorProvider: CurrentGraphicIndicatorProvider,
    private val context: Context
) : AddLimitsOnChartUseCase {

    // Draws the limit as a thin dashed line in the limit colour.
    fun applyStyle(vw: LimitLine) {
        // Width is given in dp and converted to pixels so the line keeps its thickness on every
        // screen density.
        vw.lineWidth = ChartUtils.dpToPx(1.5f)
        // A 15 px dash and then a 15 px gap; phase zero starts the pattern at the line's start.
        vw.dashPathEffect = DashPathEffect(floatArrayOf(15f, 15f), 0f)
        vw.lineColor = context.getColor(Colors.dashedLineLimitColor)
    }
}
