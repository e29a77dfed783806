/*
 * Base for chart touch handling. It is both the gesture callback and the View.OnTouchListener, and
 * it builds a GestureDetector on the chart's context that reports back to itself.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.highlight.Highlight

/**
 * Abstract base class for chart touch listeners.
 */
abstract class BaseChartTouchListener(chart: ChartBase<*>) : GestureDetector.SimpleOnGestureListener(),
    View.OnTouchListener {

    var chartGestureHandler: Highlight? = null

    val chartView: ChartBase<*> = chart

    val gestureDetector: GestureDetector = GestureDetector(chart.context, this)

    var touchMode: Int = 0

    var lastPerformedGesture: ChartGesture = ChartGesture.NONE


    /**
     * Reports whatever lastPerformedGesture holds, which is NONE unless it was set, and does
     * nothing when the chart has no gesture listener.
     */
    fun handleTouchEnd(event: MotionEvent) {
        val onChartGestureListener = chartView.onChartGestureListener

        if (onChartGestureListener != null) {
            onChartGestureListener.onChartGestureEnd(event, lastPerformedGesture)
        }
    }
}
