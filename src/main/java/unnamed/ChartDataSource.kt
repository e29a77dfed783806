package unnamed

/**
 * Where a filled line data set's fill ends (the chart library's fill formatter): the y value the
 * area under the line is filled down to, for that data set on that chart.
 */
interface ChartDataSource {
    fun calculateOffset(dataSet: LineDataSet, dataProvider: DataProvider): Float
}

/** The chart a fill's position is asked for (the line chart view). */
typealias DataProvider = com.github.mikephil.charting.charts.LineChart
