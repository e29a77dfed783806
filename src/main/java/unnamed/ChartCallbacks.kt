package unnamed

import com.github.mikephil.charting.data.Entry

/**
 * A chart's controller: the chart view is handed over once it is created, then the loaded
 * history, then each new point. Its controllers (AbstractBetChartController and the chart
 * initializers over it) and their callers (PostOnboardingChartFragment, the indicator presenters)
 * name its members so; MacdChartController and IndicatorChartFragment, left out, name the same
 * members onChartCreated, loadHistory, addIndicatorEntry and setIndicatorData.
 */
interface ChartCallbacks {

    /** The chart's auto-scroller. */
    fun getMoveToChartEndUseCase(): MoveToChartEndUseCase

    /** The chart view is created: the controller takes it and its gestures. */
    fun onChartInit(chart: BetChart)

    /** The history is loaded: the chart's points are rebuilt from it. */
    fun onHistoryLoaded(chartHistoryCandles: CandleHistory)

    /**
     * A new point: [period] the chart's time frame in milliseconds, [candleColor] the second
     * duration its callers pass (non-zero), [currentBetProvider] the open bet, [isParentResumed]
     * whether the chart is shown (else it is not redrawn).
     */
    fun addBetEntry(
        entry: CandleEntry,
        period: Long,
        candleColor: Long,
        currentBetProvider: () -> CurrentBet?,
        isParentResumed: () -> Boolean
    )

    /** A second chart whose gestures follow this one's. */
    fun setChildChart(childChart: BetChart)
}

/**
 * A loaded chart history: [entries], the points already placed on the chart's time axis (read as
 * [history]), and [candles], the raw price points whose first one sets the time origin (their
 * points are placed after it; PostOnboardingChartFragment gives none: the time origin is then the
 * current time).
 */
open class CandleHistory(
    val entries: List<Entry> = emptyList(),
    val candles: List<CandleEntry> = emptyList()
) {
    /** The points already on the chart's time axis. */
    fun history(): List<Entry> = entries
}

/** The price points on the chart's time axis: each point's time measured from the start time. */
fun ChartStartTimeProvider.toEntries(candles: List<CandleEntry>): List<Entry> =
    sortEntries(candles.mapTo(ArrayList()) { it.timestamp to it.price })

/**
 * Drops the points [drop] matches: a new point's filter (EntryThresholdFilter) matches the stored
 * points it replaces (at or past its x) and those aged out of the chart's window.
 */
fun <T> MutableList<T>.filterWith(drop: (T) -> Boolean) {
    removeAll(drop)
}

/** A chart x (milliseconds from the start time) as a whole chart unit. */
fun Float.toIndex(): Float = kotlin.math.floor(this)

/** The chart's x axis counts milliseconds: a duration in milliseconds is the same length of chart x. */
object TimeConverter {
    fun toChartTime(millis: Long): Long = millis

    fun convertToChartTime(millis: Long): Long = toChartTime(millis)
}

/** The data set of [label] in [data], created by [factory] and added when it has none. */
fun BaseChartData.findOrCreateViaFactory(factory: LimitsEntryFactory, label: ChartLabel): LineDataSet =
    getDataSetByLabel(label.label) as LineDataSet?
        ?: factory.createDataSet(label).also { addDataSet(it) }

/** The price lines' data set of [label] in [data], created with their data-set factory when missing. */
fun LineChartEntryUpdater.findOrCreateViaProvider(data: BaseChartData, label: ChartLabel): LineDataSet =
    data.findOrCreateViaFactory(lineDataSetsProvider, label)

/** The indicator chart drawn now (its lines' styles are picked by it). */
fun CurrentGraphicIndicatorProvider.createLineDataSetsProvider(): LimitsDataProvider = limitsDataProvider

/** The data-set factory with the line style of [indicator]. */
fun IndicatorLines.createEntryFactory(indicator: LimitsDataProvider): LimitsEntryFactory = getLineData(indicator)

/** A data set's points (the library's values). */
var com.github.mikephil.charting.data.DataSet.entries: List<Entry>
    get() = values
    set(value) {
        values = ArrayList(value)
    }

/** Where a data set starts on the x axis: its lowest x. */
val com.github.mikephil.charting.data.DataSet.startX: Float
    get() = xMin

/** The x of a data set's newest point (where its highlight stands). */
val com.github.mikephil.charting.data.DataSet.dataSetId: Float
    get() = values.lastOrNull()?.x ?: xMin

/** The chart's highlighted points (none with null): set, they are drawn at the next drawing. */
var com.github.mikephil.charting.charts.Chart.highlights: Array<ChartHighlight>?
    get() = highlighted
    set(value) {
        highlightValues(value)
    }

/** Each touch on the chart goes to [listener], after the chart's own handling. */
fun BaseLineChart.setOnChartGestureListener(listener: TouchGestureListener?) {
    setOnTouchListener(
        if (listener == null) null
        else android.view.View.OnTouchListener { view, me ->
            // The chart handles the touch first; the whole gesture is kept so the listener sees
            // its moves and its end too.
            view.onTouchEvent(me)
            listener.onTouch(me)
            true
        }
    )
}

/** Adds the limit lines' data set indices (top, center, bottom) to the indicator chart's set. */
fun MutableSet<Int>.addAllIndices(indices: Array<Int>) {
    addAll(indices)
}

/** The points the chart's main highlight marks: the price point set's (none before the first point). */
val BaseChartData.highlightEntries: MutableList<Entry>?
    get() = getDataSetByLabel(ChartLabel.PricePoint.label)?.values

/** Empties the data sets the other highlights mark: the limit points of an indicator chart. */
fun BaseChartData.clearDataSetHighlights() {
    for (label in listOf(ChartLabel.TopLimitPoint, ChartLabel.CenterLimitPoint, ChartLabel.BottomLimitPoint)) {
        getDataSetByLabel(label.label)?.clear()
    }
}

/** The loaded history under the name the stochastic chart's controller takes it by. */
typealias ChartCandleResults = CandleHistory

/** The point an indicator chart's controller is given: the price point (IndicatorChartFragment passes a ChartCandle). */
typealias ChartIndicatorEntry = CandleEntry

/** A two-line indicator's history (stochastic: its main and signal lines), built by ChartEntryMapper. */
class TwoSeriesChartResult(
    seriesOne: List<Entry>,
    seriesTwo: List<Entry>
) : CandleHistory(seriesOne) {
    val primaryValues: List<Entry> = seriesOne
    val secondaryValues: List<Entry> = seriesTwo
}

/** The MACD's history: its line, its signal line and its histogram bars, built by ChartEntryMapper. */
class ThreeSeriesChartResult(
    seriesOne: List<Entry>,
    seriesTwo: List<Entry>,
    seriesThree: List<com.github.mikephil.charting.data.BarEntry>
) : CandleHistory(seriesOne) {
    fun getHistoryCandles(): List<Entry> = entries
    val historyCandlesSignalLine: List<Entry> = seriesTwo
    val historyCandlesHist: List<com.github.mikephil.charting.data.BarEntry> = seriesThree
}

/** A three-line indicator's history placed at its source points' times, built by ChartEntryMapper. */
class ThreeListChartResult(
    seriesOne: List<Entry>,
    val seriesTwo: List<Entry>,
    val seriesThree: List<Entry>
) : CandleHistory(seriesOne) {
    val seriesOne: List<Entry> get() = entries
}
