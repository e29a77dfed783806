package unnamed

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import kotlin.math.max

/**
 * Keeps a single PriceRight data set holding a horizontal segment at the latest price, and
 * stretches the x axis to its end.
 */
open class LineChartEntryUpdater(
    open val lineDataSetsProvider: LimitsEntryFactory,
    private val chartStartTimeProvider: ChartStartTimeProvider,
) {

    fun addEntryAndUpdateXAxis(
        lineData: BaseChartData,
        xValue: Float,
        yValue: Float,
        dash: Long,
        pair: CurrentBet?,
        xAxis: XAxis,
    ) {
        val labelType = ChartLabel.PriceRight
        var dataSet = lineData.getDataSetByLabel(labelType.label)

        if (dataSet == null) {
            dataSet = lineDataSetsProvider.createDataSet(labelType)
            lineData.addDataSet(dataSet)
        }

        // Clearing first means the set only ever holds two points, the current price and the same
        // price at the right edge.
        dataSet.clear()
        dataSet.addEntry(
            Entry(
                xValue, yValue
            )
        )

        val xRangeMax = getMaxXValue(lineData, xValue, dash, pair)
        dataSet.addEntry(
            Entry(
                xRangeMax, yValue
            )
        )

        // A custom maximum: the axis ends at xRangeMax, its range measured from its minimum.
        xAxis.axisMaximum = xRangeMax
    }

    fun getMaxXValue(
        lineData: BaseChartData,
        xValue: Float,
        dash: Long,
        pair: CurrentBet?,
    ): Float {
        val maxX = lineData.maxX
        var customX = 0f
        if (pair != null) {
            customX = chartStartTimeProvider.getStartOffset(pair).toFloat()
        }

        val nextX = xValue + dash
        // The right edge is the furthest of the current x plus dash, the start x for a bet, and
        // the data's max x; with xValue 100, dash 5, maxX 120 and no bet, the result is 120.
        return max(nextX, max(customX, maxX))
    }
}

/** The chart's price lines (their entries and the x axis) under the name the chart use cases take it by (BaseChartUseCase's priceLinesUseCase). */
typealias PriceLinesUseCase = LineChartEntryUpdater
