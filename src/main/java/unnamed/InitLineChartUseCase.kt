package unnamed

import android.view.MotionEvent
import android.view.View
import com.api.feature.graphic.charts.PlatformLineChart
import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

/**
 * Lays out the chart page's chart window (PlatformChartContainerFragment): the chart it is given
 * ([isScrollingFlow]) shows the part of its loaded window the page keeps in view, and the page is
 * told which x range that is. The line-chart part's price chart is drawn by [lineChartUseCase].
 */
class InitLineChartUseCase(
    /** The price chart's use cases (AbstractLineChartFragment's chart: its history, then its live price at each tick). */
    val lineChartUseCase: ChartCallbacks,
) {

    private var chart: BaseLineChart? = null

    /** The chart whose window this lays out (the page's chart view, once its view is created). */
    fun isScrollingFlow(chart: BaseLineChart) {
        this.chart = chart
    }

    /**
     * Shows [visibleDuration] milliseconds of the chart (two [timeFrame]s when none is known yet,
     * at most the loaded [loadDuration]), then reports the shown x range to [onRangeChanged] and
     * runs [onDone]. Nothing happens before a chart is given.
     */
    fun updateRange(
        timeFrame: Long,
        loadDuration: Long,
        visibleDuration: Long,
        onRangeChanged: (Long, Long) -> Unit,
        onDone: () -> Unit,
    ) {
        val chart = chart ?: return
        var window = if (visibleDuration > 0) visibleDuration else timeFrame * 2
        if (loadDuration > 0 && window > loadDuration) window = loadDuration
        if (window > 0) {
            chart.setVisibleXRange(window.toFloat(), window.toFloat())
        }
        chart.onTranslate()
        onRangeChanged(chart.lowestVisibleX.toLong(), chart.highestVisibleX.toLong())
        onDone()
    }

    /**
     * The line-chart part's tick (AnimationUpdateListener kind 1): the price position's next point
     * [instrumentId] goes onto the price chart, [startTime] its time frame and [endTime] its shown
     * window in milliseconds, with the open bet [caseIdHandler]; redrawn only while [callback].
     */
    fun execute(
        instrumentId: CandleEntry,
        startTime: Long,
        endTime: Long,
        caseIdHandler: () -> CurrentBet?,
        callback: () -> Boolean,
    ) = lineChartUseCase.addBetEntry(instrumentId, startTime, endTime, caseIdHandler, callback)

    /** The time the Bollinger pane's x axis counts from (its first point's), -1 before one. */
    private var bandsStartTime = -1L

    /**
     * The robot investment part's Bollinger bands (IndicatorChartFragment.onChartReady): the bands'
     * point [bands] (its time, the middle line, the lower and the upper band) goes onto the chart
     * given ([isScrollingFlow]: the part's Bollinger pane) as the three band lines' newest points,
     * x the milliseconds from the pane's first point. Points older than [window] milliseconds go;
     * the pane shows that window. [timeFrame] is the chart's time frame (a point within one frame
     * of the last replaces it when its x is not past it). An invalid point (null, no time, a NaN)
     * or a zero window draws nothing; the chart is redrawn only while [isParentResumed].
     */
    fun drawChart(
        bands: ColorTripleContinuation?,
        timeFrame: Long,
        window: Long,
        isParentResumed: () -> Boolean,
    ) {
        val chart = chart ?: return
        if (bands == null || bands.timestamp < 0 || window == 0L) return
        if (bands.macd.isNaN() || bands.signalLine.isNaN() || bands.histogram.isNaN()) return
        if (bandsStartTime < 0) bandsStartTime = bands.timestamp
        val x = (bands.timestamp - bandsStartTime).toFloat()
        val data = chart.data as BaseChartData? ?: BaseChartData().also { chart.data = it }
        listOf(
            ChartLabel.BBMidLine to bands.macd,
            ChartLabel.BBLowLine to bands.signalLine,
            ChartLabel.BBUpLine to bands.histogram,
        ).forEach { (label, y) ->
            val set = data.getDataSetByLabel(label.label) as LineDataSet?
                ?: bandLine(chart, label).also { data.addDataSet(it) }
            set.entries = set.entries.filter { it.x < x && x - it.x <= window } + Entry(x, y)
            set.notifyDataSetChanged()
        }
        data.notifyDataChanged()
        if (!isParentResumed()) return
        chart.setVisibleXRange(window.toFloat(), maxOf(timeFrame, 1L).toFloat())
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /** A band line of the pane (the chart data-set factory's Bollinger line style). */
    private fun bandLine(chart: BaseLineChart, label: ChartLabel): LineDataSet =
        LineDataSet(null, label.label).apply {
            axisDependency = com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT
            lineWidth = 1f
            color = chart.context.getColor(ChartDataSetFactory.getBbColor(label))
            setDrawCircles(false)
            lineMode = CurveMode.LINEAR
            drawValues = false
            highlightEnabled = false
            drawVerticalHighlightIndicator = false
            drawFilled = false
        }

    /**
     * The line-chart part's chart is cleared (the robot's run changed: AbstractLineChartFragment's
     * onChartCleared): [chartView]'s points go (its data stays, for the next tick's points), and the
     * Bollinger pane's (when bands were drawn on it) with its time origin.
     */
    fun clearChart(chartView: BaseLineChart?) {
        chartView?.data?.dataSets?.forEach { it.clear() }
        chart?.takeIf { it !== chartView && bandsStartTime >= 0 }?.data = null
        bandsStartTime = -1L
    }
}

/**
 * The chart page's chart listeners: [onMoved] runs when a drag moves the shown window, [onSelected]
 * gets the point of the first data set nearest a tap (by x).
 */
fun PlatformLineChart.setListeners(onMoved: () -> Unit, onSelected: (Entry?) -> Unit) {
    var downX = 0f
    var moved = false
    setOnTouchListener(View.OnTouchListener { view, me ->
        // The chart handles the touch first; the whole gesture is kept to tell a drag from a tap.
        view.onTouchEvent(me)
        when (me.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = me.x
                moved = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(me.x - downX) > TAP_SLOP_PX) {
                moved = true
                onMoved()
            }
            MotionEvent.ACTION_UP -> if (moved) {
                onMoved()
            } else {
                val width = view.width
                val x = if (width > 0) lowestVisibleX + me.x / width * visibleXRange else lowestVisibleX
                val points = (data as BaseChartData?)?.dataSets?.firstOrNull()?.values.orEmpty()
                onSelected(points.minByOrNull { abs(it.x - x) })
            }
        }
        true
    })
}

private const val TAP_SLOP_PX = 16f
