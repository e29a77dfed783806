package unnamed

import android.view.MotionEvent
import android.view.View
import com.api.feature.graphic.charts.PlatformLineChart
import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

/**
 * Lays out the chart page's chart window (PlatformChartContainerFragment): the chart it is given
 * ([isScrollingFlow]) shows the part of its loaded window the page keeps in view, and the page is
 * told which x range that is.
 */
class InitLineChartUseCase {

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
