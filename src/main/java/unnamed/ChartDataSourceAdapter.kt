/*
 * Adapts a LineDataSet to ChartDataSource, with offset always zero.
 */
package unnamed

class ChartDataSourceAdapter(
    val dataSet: LineDataSet
) : ChartDataSource {
    override fun calculateOffset(dataSet: LineDataSet, dataProvider: DataProvider) = 0f
}
