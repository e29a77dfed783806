package unnamed

import com.github.mikephil.charting.data.BarDataSet

/**
 * Makes a chart's empty data sets, styled for what they show: a line data set for each chart label
 * (the price, the bets, an indicator's lines and points, the limit points) and a bar data set for
 * each histogram label (the MACD histogram's rising and falling bars). The indicator charts pick
 * one per indicator (IndicatorLines); callers fill the sets with entries themselves.
 */
interface ChartDataFactory {
    fun createDataSet(dataSet: ChartLabel): LineDataSet

    fun createEmptyEntryList(type: DataSetType): BarDataSet
}

/** The indicator charts' name for the data-set factory (IndicatorLines, LineChartEntryUpdater). */
typealias LimitsEntryFactory = ChartDataFactory
