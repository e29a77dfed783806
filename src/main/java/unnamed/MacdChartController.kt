/*
 * Drives an MACD indicator chart from four in-memory series: main line, signal line, and the
 * histogram split into positive and negative bars. Each history collected from the mapper's flow
 * empties the chart and refills the series on the main thread. Each live tick then appends one
 * point per series, trimming older points with EntryThresholdFilter. onChartInit must run first:
 * it stores the chart, wires the gesture listener that setChildChart later uses, and starts the
 * data job once. On ticks where the parent is resumed, the whole series are copied into the
 * chart's line and bar data, highlights and bet markers are added, the x axis is bounded and the
 * chart auto-scrolls and redraws.
 */
package unnamed

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Holds the chart as nullable, so callbacks that arrive before onChartInit still update the lists
 * but draw nothing.
 */
class MacdChartController(
    private val chartStartTimeProvider: ChartStartTimeProviderImpl,
    private val drawLinesUseCase: PriceLinesUseCase,
    private val addBetOnChartUseCase: AddBetOnChartUseCase,
    private val moveToChartEndUseCase: MoveToChartEndUseCase,
    private val indicatorOutputToEntryMapper: IndicatorOutputToEntryMapper,
    private val currentMACDChartPositionProvider: SmoothCandlesProvider,
    val currentIndicatorProvider: CurrentIndicatorProvider,
    val chartAssetProvider: ChartAssetProvider,
) : ChartCallbacks {

    /**
     * These lists are kept apart from the chart's data sets. They keep growing while the parent is
     * not resumed, and are copied into the chart in full on each drawn tick.
     */
    private val macdMainEntries = arrayListOf<Entry>()
    private val macdSignalEntries = arrayListOf<Entry>()
    /**
     * Histogram values go to the positive list when y >= 0f, so a zero bar counts as positive,
     * both here and in addBetEntry.
     */
    private val histPositiveEntries = arrayListOf<BarEntry>()
    private val histNegativeEntries = arrayListOf<BarEntry>()

    lateinit var chartGestureListener: IdleTouchListener

    private var chart: BaseLineChart? = null

    /**
     * Passed to autoScroll on every drawn tick. It is set only by a ThreeSeriesChartResult, and
     * other history types leave it unchanged.
     */
    private var historyLoaded: Boolean = false

    override fun getMoveToChartEndUseCase(): MoveToChartEndUseCase = moveToChartEndUseCase

    override fun onChartInit(chart: ChartView) {

        this.chart = chart

        // The x axis labels the points' times from the chart's start time (the base controller's
        // same step).
        chart.xAxis.valueFormatter = chartStartTimeProvider.asReadOnly()

        val chartGestureHandler = ChartGestureCallback(
            10,
            moveToChartEndUseCase,
            chart,
        )

        val chartExternalMoveListener = SwitchLambda(
            5,
            chart,
            moveToChartEndUseCase,
        )

        // Both handlers are wrapped in one IdleTouchListener, kept in a field so setChildChart can
        // later pair this chart with a child chart.
        chartGestureListener = IdleTouchListener(
            chartExternalMoveListener,
            chartGestureHandler,
        )

        chart.setOnChartGestureListener(chartGestureListener)

        // The data job is started only once. A later onChartInit on a new view reuses the
        // running job.
        if (dataJob == null) {
            dataJob = DefaultScope.launch(ChartDispatchers.background, block = DelayedLaunchCoroutine(this))
        }
    }

    /**
     * Null until the first onChartInit, and only assigned there.
     */
    private var dataJob: Job? = null

    override fun setChildChart(childChart: ChartView) {
        // The child chart becomes the first chart, and this chart becomes the second, before their
        // matrices are synced. This needs onChartInit to have run already, because until then
        // chartGestureListener is uninitialized.
        chartGestureListener.apply {
            firstChart = childChart
            secondChart = chart
            syncMatrices()
        }
    }

    override fun onHistoryLoaded(chartHistoryCandles: CandleHistory) {

        // Resets the scroll use case's last timestamp, so the next tick's scroll is not compared
        // against the previous series.
        moveToChartEndUseCase.lastTimestamp = 0L

        chart?.highlights = null
        chart?.setLastHighlighted(null)

        // Empties every line and bar data set and redraws, so the chart stays blank until the next
        // tick copies the refilled lists back in.
        chart?.apply {
            val chartData = data
            (chartData as CombinedData).lineData?.dataSets?.clear()
            chartData.barData?.dataSets?.clear()
            chartData.notifyDataChanged()
            invalidate()
        }

        // The lists are cleared for every history type, so a result that is not a
        // ThreeSeriesChartResult leaves all four empty.
        macdMainEntries.clear()
        macdSignalEntries.clear()
        histPositiveEntries.clear()
        histNegativeEntries.clear()

        when (chartHistoryCandles) {
            is ThreeSeriesChartResult -> {

                historyLoaded = false

                // The x axis start is reset to now, so later ticks are placed relative to this
                // refill.
                chartStartTimeProvider.setTimestamp(System.currentTimeMillis())

                macdMainEntries.addAll(0, chartHistoryCandles.getHistoryCandles())
                macdSignalEntries.addAll(0, chartHistoryCandles.historyCandlesSignalLine)

                // Splits by sign: histogram values [0.4, -0.1, 0] give positive [0.4, 0] and
                // negative [-0.1].
                val histEntries = chartHistoryCandles.historyCandlesHist
                val positiveEntries = histEntries.filter { it.y >= 0f }
                val negativeEntries = histEntries.filter { it.y < 0f }

                histPositiveEntries.addAll(0, positiveEntries)
                histNegativeEntries.addAll(0, negativeEntries)

                historyLoaded = true
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun addBetEntry(
        entry: ChartIndicatorEntry,
        requestIntervalDuration: Long,
        durationParameter: Long,
        currentBet: () -> CurrentBet?,
        isParentResumed: () -> Boolean,
    ) {

        // Throws IllegalArgumentException unless the line use case is a ChartIndicatorLineBuilder,
        // which the helper methods below also cast to.
        require(drawLinesUseCase is ChartIndicatorLineBuilder)

        val chart = this.chart as? MacdChart ?: return
        val highlight = entry as? MacdIndicatorEntry ?: return

        val time = highlight.timestamp
        val macdPrice = highlight.macd
        // The entry's macd, rate and value fields feed the main line, signal line and histogram.
        val macdSignal = highlight.rate
        val macdHistogram = highlight.value

        // A NaN value, negative time or zero durationParameter drops the whole tick before the
        // time marker changes.
        if (macdPrice.isNaN() || macdSignal.isNaN() || macdHistogram.isNaN() || time < 0 || durationParameter == 0L) {
            return
        }

        chartStartTimeProvider.updateState(
            ChartTimeMarker(1, time)
        )

        // The marker is updated before getRemaining, so the time is measured against the state
        // just set, then turned into an x index.
        val adjustedTime = chartStartTimeProvider.getRemaining(time)

        val alignedX = adjustedTime.toIndex()

        // Integer division: requestIntervalDuration 60000 gives chartX 1000 and filterInterval 1.
        // chartX is also the spacing step for the plotted line points.
        val chartX = requestIntervalDuration / SECONDS_IN_MINUTE

        val filterInterval = chartX / 1000

        macdMainEntries.apply {
            if (!macdPrice.isNaN() && highlight.timestamp >= 0) {
                // Trimming runs before the new point is appended, so the filter never sees this
                // tick's point.
                filterWith(EntryThresholdFilter(alignedX, filterInterval, DEFAULT_MIN_INTERVALS))
                add(Entry(alignedX, macdPrice))
            }
        }

        macdSignalEntries.apply {
            if (!macdSignal.isNaN() && highlight.timestamp >= 0) {
                filterWith(EntryThresholdFilter(alignedX, filterInterval, DEFAULT_MIN_INTERVALS))
                add(Entry(alignedX, macdSignal))
            }
        }

        histPositiveEntries.apply {
            if (!macdHistogram.isNaN() && highlight.timestamp >= 0) {
                filterWith(EntryThresholdFilter(alignedX, filterInterval, DEFAULT_MIN_BAR_INTERVALS))
                // Both histogram lists are trimmed on every tick, so the negative bars age out at
                // the same pace as the positive ones even on ticks that add no negative bar.
                histNegativeEntries.filterWith(EntryThresholdFilter(alignedX, filterInterval, DEFAULT_NEGATIVE_BAR_INTERVALS))
                if (macdHistogram >= 0f) {
                    add(BarEntry(alignedX, macdHistogram))
                } else {
                    histNegativeEntries.add(BarEntry(alignedX, macdHistogram))
                }
            }
        }

        // While the parent is paused, only the lists change. The next resumed tick draws
        // everything that piled up.
        if (!isParentResumed()) {
            return
        }

        val chartData = chart.data ?: return

        val lineData = chartData.lineData ?: return
        val macdData = chartData.barData ?: return

        // The full lists are filtered and written into their data sets, replacing what the
        // previous tick drew.
        addEntryAndUpdateXAxis(macdMainEntries, ChartLabel.MACDMMainLine, alignedX, chartX, lineData)
        addEntryAndUpdateXAxis(macdSignalEntries, ChartLabel.MACDSignalLine, alignedX, chartX, lineData)
        drawHistBars(histPositiveEntries, MacdHistType.MACDHistPositive, alignedX, macdData)
        drawHistBars(histNegativeEntries, MacdHistType.MACDHistNegative, alignedX, macdData)

        // Collects highlights from both point markers and the bet, so all of them are applied
        // together at the end.
        val betDataHighlights = arrayListOf<ChartHighlight>()

        val price = drawLinesUseCase.addHighlightEntry(
            ChartLabel.MACDMainLinePoint, lineData, alignedX, macdPrice,
            betDataHighlights,
        )

        val signal = drawLinesUseCase.addHighlightEntry(
            ChartLabel.MACDSignalLinePoint, lineData, alignedX, macdSignal,
            betDataHighlights,
        )

        val updatedBet = currentBet()

        // The bet set is cleared on every tick, so markers for a bet that has ended disappear even
        // when currentBet returns null.
        lineData.getDataSetByLabel("INDICATOR_BET")?.clear()

        if (updatedBet != null) {
            val betEntryIndices = addBetOnChartUseCase.highlight(
                updatedBet,
                chart,
                betDataHighlights,
                macdMainEntries,
                lineData,
            )

            chart.apply {
                betUpDataSetIndex = betEntryIndices.upIndex
                betDownDataSetIndex = betEntryIndices.downIndex
            }
        }

        val timeShift = TimeConverter.convertToChartTime(requestIntervalDuration)

        chart.xAxis.apply {
            // The main list holds at least this tick's point here, so first() finds an element.
            // The axis starts at the oldest point left after trimming.
            val minX = macdMainEntries.first().x
            axisMinimum = minX
        }

        val maxX = drawLinesUseCase.getMaxXValue(
            lineData,
            adjustedTime,
            timeShift,
            updatedBet,
        )

        chart.xAxis.apply {
            axisMaximum = maxX
        }

        moveToChartEndUseCase.autoScroll(
            adjustedTime,
            timeShift,
            updatedBet,
            chart,
            historyLoaded,
            chart.chartActionState,
        )

        // half of the average spacing between the signal line points
        macdData.barWidth = abs(chart.xChartMin - chart.xChartMax) / macdSignalEntries.size * 0.5f

        chartData.apply {
            // Line data and bar data are set and notified in turn on the combined data, which is
            // then reassigned to the chart.
            setData(lineData)
            notifyDataChanged()

            macdData.let {
                setData(it)
                notifyDataChanged()
            }

            chart.data = this
            chart.invalidate()
        }

        chart.apply {
            macdIndicatorDataSetIndices = price to signal
            val highlightArray = betDataHighlights.toTypedArray()
            highlights = highlightArray
            setLastHighlighted(highlightArray)
            // The y range is recomputed over the visible x range only, and offsets are
            // recalculated before the redraw so the axes fit the new values.
            data.lineData.calcMinMaxY(lowestVisibleX, highestVisibleX)
            notifyDataSetChanged()
            calculateOffsets()
            invalidate()
        }
    }

    /**
     * The MACD's series at each update of the indicator in use (the mapper's chart histories: its
     * line, signal line and histogram), each drawn afresh on the main thread (onHistoryLoaded), as
     * the indicator chart presenter's data job collects the same flow (pageLoadBlock).
     */
    suspend fun getMacdData() {
        indicatorOutputToEntryMapper.loadDirections().collect { history ->
            if (history is CandleHistory) {
                // onHistoryLoaded touches the chart view, so each history is run on the main
                // dispatcher while collection stays in the caller's context.
                withContext(ChartDispatchers.main) { onHistoryLoaded(history) }
            }
        }
    }

    /**
     * Keeps only entries whose truncated x is a multiple of minInterval, plus the entry at
     * alignedX. With minInterval 1000, x 3000 is kept, and 3500 is dropped unless it equals
     * alignedX. The result goes to setLineEntries under indicatorId.
     */
    fun addEntryAndUpdateXAxis(
        graph: ArrayList<Entry>,
        indicatorId: ChartLabel,
        alignedX: Float,
        minInterval: Long,
        lineDataResult: LineChartData,
    ) {
        val indicatorEntries = arrayListOf<Entry>()
        for (entry in graph) {
            val x = entry.x
            if (x.toLong() % minInterval == 0L || x == alignedX) {
                indicatorEntries.add(entry)
            }
        }
        with(drawLinesUseCase as ChartIndicatorLineBuilder) {
            setLineEntries(
                indicatorId,
                lineDataResult,
                indicatorEntries,
            )
        }
    }

    /**
     * Filters bars the same way, with a fixed step of 1000. Creates the labelled bar data set on
     * first use, then replaces its values with the filtered list.
     */
    fun drawHistBars(
        graph: ArrayList<BarEntry>,
        barId: MacdHistType,
        alignedX: Float,
        data: BarData,
    ) {
        var barEntries: MutableList<BarEntry> = arrayListOf()
        for (entry: BarEntry in graph) {
            val x: Float = entry.x
            if (x.toLong() % 1000 == 0L || x == alignedX) {
                barEntries.add(entry)
            }
        }

        val builder = drawLinesUseCase as ChartIndicatorLineBuilder

        var dataSet = data.getDataSetByLabel(barId.label) as BarDataSet?
        if (dataSet == null) {
            dataSet = builder.lineDataSetsProvider.createEmptyEntryList(barId)
            data.addDataSet(dataSet)
        }

        dataSet.values = barEntries
    }

    companion object {

        // The trimming filter's modes (EntryThresholdFilter: 1 and 2 the bar lists, whose entries
        // are BarEntry; the base controller's price line passes 0).
        private const val DEFAULT_MIN_INTERVALS = 3

        private const val DEFAULT_MIN_BAR_INTERVALS = 1

        private const val DEFAULT_NEGATIVE_BAR_INTERVALS = 2

        /**
         * Divides requestIntervalDuration into chartX in addBetEntry.
         */
        private const val SECONDS_IN_MINUTE = 60L
    }
}
