/*
 * Draws a stochastic indicator as two lines, an upper one from each candle's value and a lower one
 * from its rate, both kept as lists of chart entries. Live candles come in through addBetEntry,
 * and history comes in through onHistoryLoaded, which replaces both lists. syncState collects the
 * mapper's histories in the background and hands two-series results to the main thread.
 * addBetEntry updates the shared bet state first, then stores points, and draws only while the
 * parent is resumed. onChartInit starts a sync coroutine once per instance.
 */
package unnamed

import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class StochIndicatorChart(
    chartStartTimeProvider: ChartStartTimeProviderImpl,
    priceLinesUseCase: LineChartEntryUpdater,
    addBetOnChartUseCase: BetHighlighter,
    moveToChartEndUseCase: MoveToChartEndUseCase,
    indicatorOutputToEntryMapper: IndicatorOutputToEntryMapper,
    currentStochChartPositionProvider: StochChartPositionProvider,
    currentIndicatorProvider: CurrentIndicatorProvider,
    addLimitsOnChartUseCase: AddLimitsOnChartUseCase,
    chartAssetProvider: ChartAssetProvider,
) : AbstractBetChartController(
    chartStartTimeProvider,
    priceLinesUseCase,
    addBetOnChartUseCase,
    addLimitsOnChartUseCase,
) {

    /**
     * Points sit at x positions from getRemaining().toIndex(), and each x holds at most one point.
     * Loaded history goes in ahead of any live points.
     */
    private val upperEntries: ArrayList<Entry> = ArrayList()
    private val lowerEntries: ArrayList<Entry> = ArrayList()
    /**
     * Holds the x index of the current bet's start, and -1f means no bet position. It is set only
     * on the call where a bet first appears.
     */
    private var lastBetPrice = -1f
    /**
     * Resetting lastBet to null makes the next bet seen count as new again, so its start point
     * gets placed.
     */
    override fun clearChart() {
        super.clearChart()
        lastBetPrice = -1f
        lastBet = null
        upperEntries.clear()
        lowerEntries.clear()
    }

    private var lastBet: CurrentBet? = null
    /**
     * True only on the call where the bet provider goes from null to non-null. addBetPoints reads
     * it, so it must be set before those calls.
     */
    private var isNewBet = false
    /**
     * Acts as a guard so onChartInit launches the sync coroutine at most once.
     */
    private var loadJob: Job? = null
    private var historyState: ChartHistoryState? = null

    override fun addBetEntry(
        entry: ChartCandle,
        timeMillis: Long,
        windowMillis: Long,
        currentBetProvider: () -> CurrentBet?,
        isParentResumed: () -> Boolean,
    ) {
        // Only a stochastic chart is updated
        val barChart = chart ?: return
        // Any chart that is not a StochasticMarkerView makes the cast yield null, and the update
        // is dropped.
        val safeChart = barChart.takeIf { it is StochasticMarkerView } as StochasticMarkerView? ?: return

        // Only a DualValueCandleEntry carries the second value (rate) that feeds the lower line.
        if (entry !is DualValueCandleEntry) {
            return
        }

        val entryTimestamp = entry.timestamp
        val entryValue = entry.value
        val secondaryValue = entry.rate

        // Validate entry data
        if (entryValue.isNaN() || secondaryValue.isNaN() || entryTimestamp < 0 || windowMillis == 0L) {
            return
        }
        // The marker is handed to the provider before the entry time is mapped to its chart x
        // position.
        chartStartTimeProvider2.updateState(ChartTimeMarker(2, entryTimestamp))
        val closestEntryTime = chartStartTimeProvider2.getRemaining(entryTimestamp)
        val currentIndex = closestEntryTime.toIndex()
        // For example, timeMillis 120000 gives windowIndex 2000 and windowSeconds 2.
        val windowIndex = timeMillis / 60
        val windowSeconds = windowIndex / 1000
        val currentBet = currentBetProvider()
        isNewBet = lastBet == null && currentBet != null
        lastBet = currentBet

        // Force positioning if new bet
        if (currentBet != null && isNewBet) {
            // The bet start is mapped on the same x scale as the entries, so its point lines up
            // with the candles.
            lastBetPrice = chartStartTimeProvider2.getRemaining(currentBet.startTimeMillis).toIndex()
        }
        // Both lines get a point at the same x. The upper line uses betValueStart and the lower
        // one uses betValueStartAdditional as the bet point's value.
        addBetPoints(
            ChartCandle(entryTimestamp, entryValue),
            upperEntries, currentIndex, windowSeconds,
            lastBetPrice, currentBet?.betValueStart,
        )
        addBetPoints(
            ChartCandle(entryTimestamp, secondaryValue),
            lowerEntries, currentIndex, windowSeconds,
            lastBetPrice, currentBet?.betValueStartAdditional,
        )
        // Points are still stored while the parent is paused; only the drawing work is skipped.
        if (!isParentResumed()) {
            return
        }

        // Create indicators with bet reference line
        val safeData = safeChart.data ?: return
        // windowIndex is the rounding step here. Only the upper set keeps the bet point, and its
        // set is the one used for the price and limit lines.
        val dataSet1 = buildIndicatorSet(
            upperEntries, ChartLabel.StochMain1, currentIndex,
            windowIndex, safeData, lastBetPrice,
        )
        buildIndicatorSet(
            lowerEntries, ChartLabel.StochMain2, currentIndex,
            windowIndex, safeData, null,
        )

        val highlights = ArrayList<ChartHighlight>()
        // This cast throws if the line updater is not a ChartIndicatorLineBuilder.
        val indicatorLinesUseCase = priceLinesUseCase2 as ChartIndicatorLineBuilder
        val timestampMillis = TimeConverter.convertToChartTime(timeMillis)

        // Add price line
        addPriceLines(safeData, dataSet1, entryValue, closestEntryTime, timestampMillis, currentBet, safeChart)

        // Add limit lines
        addLimitLines(safeChart, dataSet1, highlights, closestEntryTime)
        // The returned indices are stored on the chart further down as a pair for the two lines.
        val highlightIndex = indicatorLinesUseCase.addHighlightEntry(
            ChartLabel.StochLinePoint1, safeData, currentIndex, entryValue, highlights,
        )
        val highlightIndex2 = indicatorLinesUseCase.addHighlightEntry(
            ChartLabel.StochLinePoint2, safeData, currentIndex, secondaryValue, highlights,
        )
        // Add bet highlights
        updateBetHighlights(currentBet, highlights, safeChart, safeData)
        moveToChartEndUseCase.autoScroll(
            closestEntryTime,
            timestampMillis,
            currentBet,
            safeChart,
            historyLoaded,
            safeChart.chartActionState,
        )
        safeChart.stochIndicatorDataSetIndices = (
            highlightIndex to highlightIndex2
        )
        safeChart.invalidate()

        // Update highlights and refresh
        safeChart.setLastHighlighted(highlights.toTypedArray().also { safeChart.highlights = it })
        safeChart.onTranslate()
    }

    /**
     * Thins a series before it is handed to setLineEntries. A point is kept if its x is a multiple
     * of the step, is the current x, or is the bet x.
     */
    private fun buildIndicatorSet(
        entries: ArrayList<Entry>,
        label: ChartLabel,
        currentIndex: Float,
        windowSeconds: Long,
        data: BaseChartData,
        betReferenceX: Float?,
    ): LineDataSet {
        val filteredEntries = ArrayList<Entry>()

        // Add every point that's a round number, the current position or the bet position
        entries.forEach {
            // With a step of 2000, x 4000 is kept, while x 4001 is dropped unless it is the
            // current index.
            val isRoundPoint = it.x.toLong() % windowSeconds == 0L || it.x == currentIndex
            // A reference x of -1f is treated as no bet position and never forces a point in.
            val isBetPoint = betReferenceX != null && betReferenceX != -1f && it.x == betReferenceX

            if (isRoundPoint || isBetPoint) {
                filteredEntries.add(it)
            }
        }
        val newDataSet = (priceLinesUseCase2 as ChartIndicatorLineBuilder).setLineEntries(label, data, filteredEntries)
        return newDataSet
    }


    /**
     * Only the data, current index, amount, time, bet and x axis go to addEntryAndUpdateXAxis.
     */
    override fun addPriceLines(
        data: BaseChartData,
        set: LineDataSet,
        amount: Float,
        currentIndex: Float,
        timestampMillis: Long,
        currentBet: CurrentBet?,
        chart: BetLineChart,
    ) {
        priceLinesUseCase2.addEntryAndUpdateXAxis(
            data,
            currentIndex,
            amount,
            timestampMillis,
            currentBet,
            chart.xAxis,
        )
    }

    private val chartStartTimeProvider2 = chartStartTimeProvider
    private val priceLinesUseCase2 = priceLinesUseCase

    private val moveToChartEndUseCase = moveToChartEndUseCase
    private val indicatorOutputToEntryMapper = indicatorOutputToEntryMapper
    private val currentStochChartPositionProvider = currentStochChartPositionProvider

    val currentIndicatorProvider = currentIndicatorProvider

    val chartAssetProvider = chartAssetProvider

    /** The series loading syncState started last (the mapper's histories for the indicator then in use). */
    private var seriesJob: Job? = null

    /**
     * The indicator in use or the chart's asset changed (ChatSyncCoroutine): the series loading
     * restarts, the mapper's calculator picked anew (loadDirections), and each history it gives is
     * drawn on the main thread; onHistoryLoaded keeps only the stochastic's (its two lines).
     */
    fun syncState() {
        // Cancelling first keeps at most one collection running, so a stale indicator's histories
        // cannot reach the chart.
        seriesJob?.cancel()
        seriesJob = AppCoroutineScope.launch(AppDispatchers.background) {
            // Results that are not TwoSeriesChartResult are skipped; they do not describe the two
            // stochastic lines.
            indicatorOutputToEntryMapper.loadDirections().collect { history ->
                if (history is TwoSeriesChartResult) {
                    // The entry lists are mutated on the main dispatcher.
                    withContext(AppDispatchers.main) { onHistoryLoaded(history) }
                }
            }
        }
    }

    override fun onChartInit(chart: BetChart) {
        super.onChartInit(chart)
        if (loadJob == null) {
            loadJob = AppCoroutineScope.launch(AppDispatchers.background) {
                // The coroutine receives this controller.
                ChatSyncCoroutine(this@StochIndicatorChart).chatSync()
            }
        }
    }

    override fun getMoveToChartEndUseCase() = moveToChartEndUseCase

    /**
     * Replaces the point at the current x. On a new bet, it also places the bet's start value at
     * the bet x.
     */
    private fun addBetPoints(
        entry: ChartCandle,
        entries: ArrayList<Entry>,
        currentIndexClosestToHistoryTimes: Float,
        windowSeconds: Long,
        futureSelectionXValue: Float,
        timestamp: Double?,
    ) {
        val entryTimestamp = entry.timestamp
        val entryValue = entry.value
        if (entryValue.isNaN() || entryTimestamp < 0) {
            return
        }
        // Drop the points that the new values replace
        entries.removeAll {
            it.x == currentIndexClosestToHistoryTimes ||
                (isNewBet && timestamp != null && it.x == futureSelectionXValue)
        }
        entries.add(
            Entry(
                currentIndexClosestToHistoryTimes,
                entryValue,
            ),
        )

        // The bet point is added only on the new-bet call, and a NaN start value is skipped.
        if (isNewBet && timestamp != null && !timestamp.isNaN()) {

            entries.add(
                Entry(
                    futureSelectionXValue,
                    timestamp.toFloat(),
                ),
            )
        }
    }

    override fun onHistoryLoaded(chartHistoryCandles: ChartCandleResults) {
        if (chartHistoryCandles is TwoSeriesChartResult) {
            // historyLoaded stays false while the lists are rebuilt; autoScroll receives this
            // flag.
            historyLoaded = false
            // Both lists are emptied here, so inserting at index 0 below leaves exactly the
            // history's points.
            clearChart()
            val currentTime = System.currentTimeMillis()

            // The start-time provider is reset to the current time before the history points are
            // stored.
            chartStartTimeProvider2.setTimestamp(currentTime)
            with(chartHistoryCandles) {
                upperEntries.addAll(0, this.primaryValues)
                lowerEntries.addAll(0, this.secondaryValues)
            }

            historyLoaded = true
        }
    }
}

/** The stochastic chart's loaded history: its two series (the history it is rebuilt from). */
typealias ChartHistoryState = TwoSeriesChartResult
