/*
 * Keeps one line data set per chart label inside a chart's data, creating it from the indicator
 * line factory the first time a label is used. setLineEntries replaces a set's whole series.
 * addHighlightEntry cuts a set down to one point and records a highlight that points at that set's
 * index.
 */
package unnamed

import com.github.mikephil.charting.data.Entry

/**
 * Builds indicator line data sets with the line factory for the current graphic indicator.
 */
class ChartIndicatorLineBuilder(
    chartStartTimeProvider: ElapsedTimeTracker,
    protected val indicatorLineFactory: IndicatorLineFactory,
    protected val currentGraphicIndicatorProvider: CurrentGraphicIndicatorProvider
) : LineChartEntryUpdater(
    indicatorLineFactory.getLineData(currentGraphicIndicatorProvider.limitsDataProvider),
    chartStartTimeProvider
) {
    /**
     * The getter calls the factory on every access, so sets created later use whatever limits the
     * current indicator provider exposes at that moment.
     */
    override val lineDataSetsProvider: LimitsEntryFactory
        get() = indicatorLineFactory.getLineData(currentGraphicIndicatorProvider.limitsDataProvider)

    fun setLineEntries(
        type: ChartLabel,
        data: BaseChartData,
        entries: ArrayList<Entry>
    ): LineDataSet {
        // A set is looked up by label, and a missing one is created and added first, so later
        // calls with the same label reuse it instead of adding a duplicate.
        val lineDataSet = data.getDataSetByLabel(type.label) as LineDataSet? ?: run {
            val newDataSet = lineDataSetsProvider.createDataSet(type)
            data.addDataSet(newDataSet)
            newDataSet
        }

        lineDataSet.values = entries
        lineDataSet.notifyDataSetChanged()
        return lineDataSet
    }

    fun addHighlightEntry(
        type: ChartLabel,
        data: BaseChartData,
        x: Float,
        y: Float,
        listHighlights: ArrayList<ChartHighlight>
    ): Int {
        var lineDataSet = data.getDataSetByLabel(type.label) as LineDataSet?
        if (lineDataSet == null) {
            lineDataSet = lineDataSetsProvider.createDataSet(type)
            data.addDataSet(lineDataSet)
        }

        // Clearing first leaves only this point in the set, so repeated calls move the highlight
        // instead of growing the series.
        lineDataSet.clear()
        lineDataSet.addEntry(Entry(x, y))

        // The index is read after any add, so a newly created set reports its real position, and
        // that same index goes into the highlight and is returned.
        val savedDataSetIndex = data.getIndexOfDataSet(lineDataSet)
        listHighlights.add(ChartHighlight(x, y, savedDataSetIndex))
        return savedDataSetIndex
    }
}
