package unnamed

import android.content.Context
import android.util.AttributeSet


open class ThemedChartView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : BetLineChart(context, attrs, defStyle) {

    /**
     * Fixed styling applied on construction, before any data is set.
     */
    init {
        background = createBackground(ColorResources.surface)
        xAxis.gridColor = resolveColor(ColorResources.altSurface)
        xAxis.axisLineColor = resolveColor(ColorResources.transparent)
        xAxis.textColor = resolveColor(Colors.textGrey)
        // Three labels on each side axis keeps the compact chart readable.
        xAxis.labelCount = 3

        axisLeft.minWidth = 45f
        axisRight.gridColor = resolveColor(ColorResources.altSurface)
        axisRight.labelCount = 3
        axisRight.minWidth = 45f

        // Scaling is off, so the visible range changes only through refreshChartData.
        setScaleEnabled(false)
    }

    /**
     * The shown window moved: the data's visible range follows it, then the axes' ranges and the
     * drawing area are worked out again.
     */
    override fun onTranslate() {
        (data as BaseChartData)
            .setVisibleRange(lowestVisibleX, highestVisibleX)
        calcMinMax()
        calculateOffsets()
        invalidate()
    }

}
