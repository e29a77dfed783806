package unnamed

import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

import kotlin.NoWhenBranchMatchedException
import com.github.mikephil.charting.highlight.Highlight

/**
 * The indicator charts' bet highlighter (SwitchingProvider 18: the stochastic and MACD charts'
 * addBetOnChartUseCase, over the indicator line styles, the default data sets, the chart's start
 * time and the current graphic indicator). An indicator's scale is not the price's, so the bet's
 * opening is not drawn at its price: its point ([ChartLabel.IndicatorBet], the set the controllers
 * clear before each redraw) sits on the indicator line's entry nearest the bet's start, and the
 * END marker at the bet's end spans the axis; the indicator's own entries are left as they are.
 * The bet's point is made in the current indicator's style; the END marker in the default data
 * sets' (the indicator styles give no END set: an unlabelled one, added again at each redraw).
 */
open class LimitsChartFactory(
    private val indicatorLineFactory: IndicatorLines,
    private val lineDataSetsProvider: ChartDataFactory,
    private val startTimeProvider: ChartStartTimeProviderImpl,
    private val currentGraphicIndicatorProvider: CurrentGraphicIndicatorProvider,
) : BetHighlighter(lineDataSetsProvider, startTimeProvider) {

    override fun highlight(
        bet: CurrentBet,
        chart: BetChart,
        listHighlights: MutableList<Highlight>,
        fullDataList: ArrayList<Entry>,
        data: BaseChartData
    ): BetRange {
        val styles = indicatorLineFactory.getLineData(currentGraphicIndicatorProvider.limitsDataProvider)
        var betSet = data.getDataSetByLabel("INDICATOR_BET") as LineDataSet?
        if (betSet == null) {
            betSet = styles.createDataSet(ChartLabel.IndicatorBet)
            data.addDataSet(betSet)
        }
        var endSet = data.getDataSetByLabel("END") as LineDataSet?
        if (endSet == null) {
            endSet = lineDataSetsProvider.createDataSet(ChartLabel.BetEnd)
            data.addDataSet(endSet)
        }
        val betIndex = data.getDataSetIndex(betSet)
        // The bet's point takes the marker slot of its direction; the other slot is the library's
        // not-found index.
        val range = when (bet.direction) {
            TradeDirection.CALL_UP -> BetRange(betIndex, -1)
            TradeDirection.PUT_DOWN -> BetRange(-1, betIndex)
            else -> throw NoWhenBranchMatchedException()
        }
        val startX = startTimeProvider.getStartOffset(bet).toFloat()
        val endX = startTimeProvider.getEndOffset(bet).toFloat()

        // The indicator's entry nearest the bet's start (the earlier on a tie); none: nothing drawn.
        var nearest: Entry? = null
        for (entry in fullDataList) {
            if (nearest == null || abs(entry.x - startX) < abs(nearest.x - startX)) nearest = entry
        }
        val point = nearest?.takeIf { it.y.isFinite() } ?: return range

        val axisLeft = chart.axisLeft
        val minAxisY = axisLeft.mAxisMinimum
        val maxAxisY = axisLeft.mAxisMaximum
        betSet!!.addEntry(Entry(point.x, point.y))
        endSet!!.addEntry(Entry(endX, maxAxisY))
        endSet!!.addEntry(Entry(endX, minAxisY))
        listHighlights.add(Highlight(point.x, point.y, betIndex))
        listHighlights.add(Highlight(endX, minAxisY, data.getDataSetIndex(endSet)))
        return range
    }
}
