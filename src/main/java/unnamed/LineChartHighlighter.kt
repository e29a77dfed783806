/*
 * Keeps one highlighted point per chart label. addHighlight finds or creates that label's line
 * data set, replaces its entries with a single point and appends a ChartHighlight for it to the
 * caller's list.
 */
package unnamed

import java.util.ArrayList

import com.github.mikephil.charting.data.Entry

internal class LineChartHighlighter(
    override val lineDataSetsProvider: LineDataSetsProvider,
    chartStartTimeProvider: ChartStartTimeProvider,
) : LineChartEntryUpdater(lineDataSetsProvider, chartStartTimeProvider) {

    fun addHighlight(
        type: ChartLabel,
        data: LineChartData,
        xValue: Float,
        yValue: Float,
        listHighlights: ArrayList<ChartHighlight>,
    ): Int {
        var lineDataSet = data.getDataSetByLabel(type.label)
                as LineDataSet?

        if (lineDataSet == null) {
            // The new set is added to data so that the index lookup below finds it.
            lineDataSet = lineDataSetsProvider.getLineDataSet(type)
            data.addDataSet(lineDataSet)
        }

        // Clear the dataset
        lineDataSet.clear()

        // Add the new entry
        lineDataSet.addEntry(Entry(xValue, yValue))

        val index = data.getEntryIndex(lineDataSet)
        // The list is only appended to, so repeated calls for one label add further highlights.
        listHighlights.add(ChartHighlight(lineDataSet.highestVisibleIndex, yValue, index))

        // The returned index is the same one stored in the new highlight.
        return index
    }
}
