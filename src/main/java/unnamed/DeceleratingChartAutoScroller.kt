package unnamed

import android.os.SystemClock
import android.view.MotionEvent

/**
 * Auto-scroller that hands the chart over to drag deceleration once a start time is set
 * and takes it back on a scroll action.
 */
class DeceleratingChartAutoScroller(
    chartStartTimeProvider: ChartStartTimeProvider
) : ChartAutoScroller(chartStartTimeProvider) {

    /**
     * True until a start time is set; while true, auto-scroll stays enabled and drag deceleration
     * is not turned on here.
     */
    var decelerating = true

    override fun isAutoScrollEnabled(): Boolean = decelerating

    override fun setStartTime(time: Long, chart: ChartView) {
        startTime = time
        decelerating = false
        chart.setDragDecelerationEnabled(true)
    }

    /**
     * Disables deceleration before the synthetic touch-down so the halted fling cannot restart,
     * then returns control to auto-scroll.
     */
    override fun onScrollAction(chart: BetLineChart) {
        chart.setDragDecelerationEnabled(false)
        // A synthetic touch-down stops any running deceleration
        chart.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        decelerating = true
    }
}
