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
        background = drawableOf(ColorResources.surface)
        xAxis.gridColor = colorOf(ColorResources.altSurface)
        xAxis.axisLineColor = colorOf(ColorResources.transparent)
        xAxis.textColor = colorOf(TextColorResources.textGrey)
        // Three labels on each side axis keeps the compact chart readable.
        xAxis.labelCount = 3

        axisLeft.minWidth = 45f
        axisRight.gridColor = colorOf(ColorResources.altSurface)
        axisRight.labelCount = 3
        axisRight.minWidth = 45f

        // Scaling is off, so the visible range changes only through refreshChartData.
        setScaleEnabled(false)
    }

    /**
     * Assumes data is a LineChartData; a different type throws ClassCastException.
     */
    override fun refreshChartData() {
        (data as LineChartData)
            .setVisibleRange(lowestVisibleX, highestVisibleX)
        updateLabels()
        updateAxes()
        invalidate()
    }

}
