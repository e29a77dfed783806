/*
 * Keeps a price line chart in step with incoming price points and the current bet. onChartInit
 * must run first: it stores the chart, sets the X axis formatter and installs the gesture
 * listener, and until then addBetEntry returns at once. onHistoryLoaded resets the chart and seeds
 * betEntries from loaded candles and history. Each later point goes through addBetEntry, which
 * trims and extends betEntries, then updates the main, price, bet and limit data sets before
 * auto-scrolling and applying the collected highlights. chart, betEntries and historyLoaded are
 * shared by all these steps.
 */
package unnamed

import com.github.mikephil.charting.data.Entry
import kotlin.math.abs
import com.github.mikephil.charting.highlight.Highlight

abstract class AbstractBetChartController(
    val chartStartTimeProvider: ChartStartTimeProvider,
    val priceLinesUseCase: LineChartEntryUpdater,
    val addBetOnChartUseCase: BetHighlighter,
    val addLimitsOnChartUseCase: AddLimitsOnChartUseCase
) : ChartCallbacks {

    /**
     * Stays null until onChartInit; addBetEntry draws nothing while it is null.
     */
    var chart: BaseLineChart? = null
    /**
     * False while onHistoryLoaded resets and reseeds, true after; addBetEntry passes it to the
     * auto-scroller.
     */
    var historyLoaded: Boolean = false

    /**
     * Set in onChartInit; setChildChart does nothing while it is null.
     */
    var gestureListener: IdleTouchListener? = null

    /** The chart's auto-scroller, which each chart controller gives. */
    abstract override fun getMoveToChartEndUseCase(): MoveToChartEndUseCase

    /**
     * Every stored point, history first and then live points; readyEntries in addBetEntry is a
     * filtered view of it, and clearChart empties it.
     */
    val betEntries = ArrayList<Entry>()

    override fun onChartInit(chart: BetChart) {
        val betIdleChart = chart
        this.chart = betIdleChart

        // The axis reads the start-time provider, so labels follow the timestamp set in
        // onHistoryLoaded and the updates made in addBetEntry.
        betIdleChart.xAxis.valueFormatter = chartStartTimeProvider.asReadOnly()
        val autoCenterCallback = getMoveToChartEndUseCase()
        // The gesture callback and the switch lambda below receive the same auto-scroller
        // instance, and the IdleTouchListener combines them.
        val chartCallback = ChartGestureCallback(
            10,
            autoCenterCallback,
            chart
        )
        val switchLambda = SwitchLambda(5, chart, autoCenterCallback)
        val idleTouchListener = IdleTouchListener(
            switchLambda,
            chartCallback
        )
        gestureListener = idleTouchListener
        betIdleChart.setOnChartGestureListener(gestureListener)
    }

    override fun onHistoryLoaded(chartHistoryCandles: CandleHistory) {
        // Cleared before the reset so the auto-scroller does not treat the chart as loaded while
        // betEntries is being rebuilt.
        historyLoaded = false
        clearChart()
        val candles = chartHistoryCandles.candles
        val pricesList = candles.toMutableList()
        val isEmpty = pricesList.isEmpty()
        // With no candles the time origin is the current moment and only history() entries are
        // stored; otherwise the first candle's timestamp is the origin and candle entries precede
        // history() entries.
        if (isEmpty) {
            chartStartTimeProvider.setTimestamp(System.currentTimeMillis())
            val candlesCountOffset = 0
            // clearChart has just emptied betEntries, so inserting at index 0 fills the whole
            // list.
            betEntries.addAll(candlesCountOffset, chartHistoryCandles.history())
        } else {
            chartStartTimeProvider.setTimestamp(pricesList.first().timestamp)
            val mapToEntries = chartStartTimeProvider.toEntries(pricesList)
            val history = chartHistoryCandles.history()
            val additionalList = mapToEntries + history
            val candlesCountOffset = 0
            betEntries.addAll(candlesCountOffset, additionalList)
        }
        historyLoaded = true
    }

    /**
     *
     * Встраивание новой свечи на график
     *
     */
    override fun addBetEntry(
        entry: CandleEntry,
        period: Long,
        candleColor: Long,
        currentBetProvider: () -> CurrentBet?,
        isParentResumed: () -> Boolean
    ) {
        val chart = this.chart ?: return
        val timestamp = entry.timestamp
        val lastPrice = entry.price
        // A NaN price, a negative timestamp or a zero colour drops the point before any state
        // changes.
        if (lastPrice.isNaN() || timestamp < 0 || candleColor == 0L) return
        val addTimeToTimeScale = ChartTimeMarker(0, timestamp)
        chartStartTimeProvider.updateState(addTimeToTimeScale)
        // newCandleEntryX is used for the price lines, limit points and auto-scroll, while its
        // index form chartX is the X of the stored point.
        val newCandleEntryX = chartStartTimeProvider.getRemaining(timestamp)
        val chartX = newCandleEntryX.toIndex()
        // period must be at least 60, or periodDuration is zero and the modulo in the filter below
        // fails. Example: period 60000 gives periodDuration 1000 and periodDurationSeconds 1.
        val periodDuration = period / 60
        val periodDurationSeconds = periodDuration / 1000
        // Drop the stored points EntryThresholdFilter matches for chartX and periodDurationSeconds
        // (those the new point replaces and those aged out) before the new point is appended, so
        // the filter never sees the point being added.
        betEntries.filterWith(EntryThresholdFilter(chartX, periodDurationSeconds, 0))
        betEntries.add(Entry(chartX, lastPrice))
        // While the parent is not resumed the point is still stored, so the next drawn update
        // includes it.
        if (!isParentResumed()) return

        val base = chart.data as BaseChartData? ?: return
        // Keeps points whose truncated X is a multiple of periodDuration, plus the new point.
        // Example: periodDuration 1000 and chartX 2500 keep X 1000, 2000 and 2500 but drop 1500.
        val readyEntries = betEntries.filter {
            val x = it.x
            val isPeriod = x.toLong() % periodDuration == 0L
            val isActualValue = it.x == chartX
            return@filter isPeriod || isActualValue
        }
        val xAxis = chart.xAxis
        // Левая граница оси X — первая оставшаяся точка
        val firstX = readyEntries.first().x
        xAxis.isCustomAxisMin = true
        xAxis.axisMinimum = firstX
        // The range spans from the first kept point to the current maximum, e.g. maximum 5000 and
        // firstX 1000 give 4000.
        xAxis.axisRange = abs(xAxis.axisMaximum - firstX)
        val lineDataSet = priceLinesUseCase.findOrCreateViaProvider(
            base,
            ChartLabel.Main
        )
        // The main data set shows only the filtered points, and betEntries keeps the full list.
        lineDataSet.entries = readyEntries
        lineDataSet.notifyDataSetChanged()
        val currentBet = currentBetProvider()
        val chartXTimeScale = TimeConverter.toChartTime(period)

        // Price lines go in before highlights are built, so the highlight step sees their updated
        // data sets.
        addPriceLines(base, lineDataSet, lastPrice, newCandleEntryX, chartXTimeScale, currentBet, chart)

        val highlightList = chart.run { createHighlightList() }

        // The bet highlighter adds its highlights to the same list, which later receives the limit
        // and price highlights too.
        updateBetHighlights(currentBet, highlightList, chart, chart.data as BaseChartData)

        addLimitLines(chart, lineDataSet, highlightList, newCandleEntryX)

        // The data set labelled LABEL_PRICE_POINT is looked up on each call, and its index is
        // stored on the chart.
        val primaryIndex = base.indexOfDataSet(base.getDataSetByLabel("LABEL_PRICE_POINT"))

        chart.mainPricePointDataSetIndex = primaryIndex

        highlightList.add(
            Highlight(
                lineDataSet.dataSetId, lastPrice, primaryIndex
            )
        )
        // getMoveToChartEndUseCase is called again here rather than reusing the instance from
        // onChartInit. Whether both calls share state depends on the subclass.
        getMoveToChartEndUseCase().autoScroll(
            newCandleEntryX,
            chartXTimeScale,
            currentBet,
            chart,
            historyLoaded,
            chart.chartActionState
        )

        // Every highlight gathered above replaces the chart's highlights in one assignment.
        val listAsArray = highlightList.toTypedArray()

        chart.highlights = listAsArray

        chart.setLastHighlighted(chart.highlights)
        chart.onTranslate()
    }

    /**
     * Обновляет линию текущей цены ([ChartLabel.PriceLeft]) и точку цены ([ChartLabel.PricePoint])
     *
     * @param lastPrice    цена, которая хранится в [CandleEntry.price]
     * @param listHighlights    список с новыми [Highlight]
     * @param chart                - график
     */
    open fun addPriceLines(
        base: BaseChartData,
        setCopy: LineDataSet,
        lastPrice: Float,
        screenCoords: Float,
        chartXTimeScale: Long,
        currentBet: CurrentBet?,
        chart: BaseLineChart
    ) {
        // Cleared and refilled with two points at the same price, from the main set's start X to
        // the new point, which draws a horizontal line of the current price.
        val lineLeftPriceSet = priceLinesUseCase.findOrCreateViaProvider(
            base,
            ChartLabel.PriceLeft
        ).apply {
            clear()
            val firstXInGraph = setCopy.startX
            addEntry(Entry(firstXInGraph, lastPrice))
            addEntry(Entry(screenCoords, lastPrice))
        }
        priceLinesUseCase.addEntryAndUpdateXAxis(
            base,
            screenCoords,
            lastPrice,
            chartXTimeScale,
            currentBet,
            chart.xAxis
        )
        // Holds exactly one point, the newest price, because it is cleared before each add.
        val pricePointSet = priceLinesUseCase.findOrCreateViaProvider(
            base,
            ChartLabel.PricePoint
        )
        pricePointSet.clear()
        pricePointSet.addEntry(
            Entry(
                screenCoords,
                lastPrice
            )
        )
    }

    fun addLimitLines(
        chart: BaseLineChart,
        setCopy: LineDataSet,
        listHighlights: MutableList<Highlight>,
        screenCoords: Float
    ) {
        // Only indicator charts get limit lines; other charts leave the list and their axis
        // untouched.
        if (chart !is IndicatorChartView) return

        val indicatorChart = chart
        val topLimit = indicatorChart.topLimit
        val centerLimit = indicatorChart.centerLimit
        val bottomLimit = indicatorChart.bottomLimit

        // When the chart is an IndicatorChartView this use case must be an IndicatorLineStyler, or
        // the cast throws.
        val styler = addLimitsOnChartUseCase as IndicatorLineStyler

        val topPoint = ChartLimitLine(topLimit)
        styler.applyStyle(topPoint)
        val centerPoint = ChartLimitLine(centerLimit)
        styler.applyStyle(centerPoint)
        val bottomPoint = ChartLimitLine(bottomLimit)
        styler.applyStyle(bottomPoint)
        chart.axisRight.isEnabled = true
        // Clearing first keeps exactly three limit lines on the right axis instead of adding three
        // more on each point.
        chart.axisRight.limitLines.clear()
        chart.axisRight.addLimitLine(topPoint)
        chart.axisRight.addLimitLine(centerPoint)
        chart.axisRight.addLimitLine(bottomPoint)
        val topValue = indicatorChart.topLimit
        val centerValue = indicatorChart.centerLimit
        val bottomValue = indicatorChart.bottomLimit

        val lastElementScope = screenCoords
        val lineDataSetsProvider = styler.currentGraphicIndicatorProvider.createLineDataSetsProvider()
        val lineEntryFactory = styler.indicatorLineFactory.createEntryFactory(lineDataSetsProvider)
        val chartData = chart.data as BaseChartData
        // Each limit gets a one-point data set at the newest X, found by label or created through
        // the factory.
        val topPricePoint = chartData.findOrCreateViaFactory(
            lineEntryFactory,
            ChartLabel.TopLimitPoint
        )
        val centerPricePoint = chartData.findOrCreateViaFactory(
            lineEntryFactory,
            ChartLabel.CenterLimitPoint
        )
        val bottomPricePoint = chartData.findOrCreateViaFactory(
            lineEntryFactory,
            ChartLabel.BottomLimitPoint
        )
        topPricePoint.clear()
        topPricePoint.addEntry(
            Entry(
                lastElementScope,
                topValue
            )
        )
        centerPricePoint.clear()
        centerPricePoint.addEntry(
            Entry(
                lastElementScope,
                centerValue
            )
        )
        bottomPricePoint.clear()
        bottomPricePoint.addEntry(
            Entry(
                lastElementScope,
                bottomValue
            )
        )

        // Highlights are added in the order center, top, bottom, but the indices array below is
        // ordered top, center, bottom, and each elementAt picks by that array order.
        val centerIndex = chartData.indexOfDataSet(centerPricePoint)
        val centerHighlight = Highlight(
            centerPricePoint.dataSetId,
            centerValue,
            centerIndex
        )
        listHighlights.add(centerHighlight)
        val topIndex = chartData.indexOfDataSet(topPricePoint)
        val topHighlight = Highlight(
            topPricePoint.dataSetId,
            topValue,
            topIndex
        )
        listHighlights.add(topHighlight)
        val bottomIndex = chartData.indexOfDataSet(bottomPricePoint)
        val bottomHighlight = Highlight(
            bottomPricePoint.dataSetId,
            bottomValue,
            bottomIndex
        )
        listHighlights.add(bottomHighlight)
        val indicesArray = arrayOf(topIndex, centerIndex, bottomIndex)
        indicatorChart.limitsDataSetIndices.addAllIndices(indicesArray)
        indicatorChart.centerLimitIndex = indicesArray.elementAt(1)
        indicatorChart.topLimitIndex = indicesArray.elementAt(0)
        indicatorChart.bottomLimitIndex = indicesArray.elementAt(2)
    }

    /**
     * Очищает наборы данных ставки и, если ставка есть, добавляет её на график
     */
    fun updateBetHighlights(
        currentBet: CurrentBet?,
        listHighlights: MutableList<Highlight>,
        chart: BaseLineChart,
        base: BaseChartData
    ) {
        // The four bet data sets are cleared on every call, so a bet that has ended disappears
        // even when currentBet is null.
        val baseData = chart.data as BaseChartData
        baseData.getDataSetByLabel("DOWN")?.clear()
        baseData.getDataSetByLabel("UP")?.clear()
        baseData.getDataSetByLabel("END")?.clear()
        baseData.getDataSetByLabel("INDICATOR_BET")?.clear()
        if (currentBet != null) {
            // The highlighter gets the full betEntries list, not the filtered one, and its
            // returned up and down indices are stored on the chart; with no bet the previous
            // indices stay.
            addBetOnChartUseCase.highlight(
                currentBet,
                chart,
                listHighlights,
                betEntries,
                base
            ).also {
                chart.betUpDataSetIndex = it.upIndex
                chart.betDownDataSetIndex = it.downIndex
            }
        }
    }

    /**
     * Создает пустой список подсветок для графика
     * @return [List<ChartHighlight>]
     */
    open fun BaseLineChart.createHighlightList(): ArrayList<Highlight> = arrayListOf()

    /**
     * Сбрасывает подсветки и накопленные точки графика.
     */
    open fun clearChart() {
        // Resetting lastTimestamp lets the auto-scroller start over after the reload.
        getMoveToChartEndUseCase().lastTimestamp = 0L
        this.chart?.run {
            highlights = null
            setLastHighlighted(null)
        }
        val baseLineChart = this.chart
        if (baseLineChart != null) {
            val baseData = baseLineChart.data
            baseData.also {
                it.highlightEntries?.clear()
                it.clearDataSetHighlights()
            }
            baseLineChart.invalidate()
        }
        // betEntries is emptied even when no chart is attached yet.
        betEntries.clear()
    }

    /**
     * Связывает дочерний график с основным для синхронизации жестов
     */
    final override fun setChildChart(childChart: BetChart) {
        // Both references are set before syncMatrices, so the two charts are linked together in
        // one step.
        gestureListener?.apply {
            firstChart = childChart
            // The child becomes the first chart and this controller's chart the second.
            // syncMatrices is called only after both are set. Nothing happens if
            // onChartInit has not run yet.
            secondChart = this@AbstractBetChartController.chart
            syncMatrices()
        }
    }
}

/** The bet chart's controller under the name the chart initializers extend it by (its four inputs by the same names). */
typealias BaseChartUseCase = AbstractBetChartController
