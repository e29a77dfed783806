package unnamed

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.max

/**
 * Handles auto-scrolling logic for the chart.
 */
abstract class ChartAutoScroller(
    private val chartStartTimeProvider: ChartStartTimeProvider
) {
    /** Callback invoked when auto-scroll state changes (enabled/disabled). */
    protected var onAutoScrollChanged: ((Boolean) -> Unit)? = null
    protected val isScrollingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    protected var startTime = 0L

    /** The last touch's time (setStartTime's) under the name the chart controllers reset it by. */
    var lastTimestamp: Long
        get() = startTime
        set(value) {
            startTime = value
        }
    var isPaused = false

    /** [action] runs each time the scroller publishes its state (each point it scrolls for). */
    fun setAction(action: () -> Unit) {
        onAutoScrollChanged = { action() }
    }

    /** Updates the start time. */
    open fun setStartTime(startTime: Long, chart: BetChart) {
        this.startTime = startTime
    }

    /**
     * Main auto-scroll method.
     * @param currentBet Current user bet state (nullable).
     * @param chartActionState State of user interaction with the chart.
     */
    fun autoScroll(
        candleCome: Float,
        timeFrame: Long,
        currentBet: CurrentBet?,
        chart: BetChart,
        isLatestChartEnabled: Boolean,
        chartActionState: ChartActionState
    ) {
        if (isPaused) return

        // The target depends on the chart's current visible range, so it can shift after the range
        // is changed below.
        val targetX = computeTargetX(candleCome, timeFrame, currentBet, chart)
        val visibleRightEdge = chart.lowestVisibleX
        val catchUpThreshold = 3000f
        // The view counts as caught up when its left edge is within 3000 chart units of the
        // target. For example, with a target of 10000, any left edge above 7000 counts.
        val isEndOfChart = visibleRightEdge > targetX - catchUpThreshold

        // Scroll state is published on every call, even while dragging, so listeners see it before
        // the drag check returns.
        if (!isEndOfChart && isLatestChartEnabled) {
            onAutoScrollChanged?.invoke(true)
            isScrollingFlow.value = true
        } else {
            onAutoScrollChanged?.invoke(false)
            isScrollingFlow.value = false
        }
        if (chartActionState.isDragging && !chartActionState.isForced) {
            return
        }

        // Because && binds tighter than ||, a forced action always snaps here, whatever its
        // distance or settled state.
        if (chart.lowestVisibleX > computeTargetX(
                candleCome,
                timeFrame,
                currentBet,
                chart
            ) - catchUpThreshold &&
            !chartActionState.isSettled || chartActionState.isForced
        ) {
            val targetX = computeTargetX(candleCome, timeFrame, currentBet, chart)
            // The window is fixed at two timeframes, so a 60000 timeframe shows 120000 units.
            val requiredVisibleRange = timeFrame * 2f
            if (chart.visibleXRange != requiredVisibleRange) {
                chart.setVisibleXRange(requiredVisibleRange, requiredVisibleRange)
            }
            chart.moveViewToX(targetX)

            if (chartActionState.isForced) {
                (chart as ScrollableChart).onForcedScroll()
            }
            return
        }

        if (isAutoScrollEnabled()) {
            val computedTargetX = computeTargetX(candleCome, timeFrame, currentBet, chart)

            val scrollAnimator = ValueAnimator.ofFloat(
                chart.lowestVisibleX,
                computedTargetX
            )

            // Auto-scrolling is suspended while the animation runs
            scrollAnimator.doOnStart {
                // While paused, every autoScroll call returns at once until the animation ends.
                isPaused = true
            }

            scrollAnimator.addUpdateListener { anim ->
                chart.moveViewToX(anim.animatedValue as Float)
            }

            scrollAnimator.doOnEnd {
                isPaused = false
                // After the animation the maximum range is reset to two timeframes and the minimum
                // to 1, so the chart can be zoomed in again.
                chart.setVisibleXRange(timeFrame * 2f, 1f)
            }
            scrollAnimator.start()
        } else {
            val targetX = timeFrame * 2f
            chart.setVisibleXRange(targetX, 1f)
        }
    }

    fun computeTargetX(
        candleCome: Float,
        timeFrame: Long,
        currentBet: CurrentBet?,
        chart: BetChart
    ): Float =
        if (currentBet == null) {
            candleCome - chart.visibleXRange / 2f
        } else {
            // The target never goes left of two timeframes before the round start, plus 100 units.
            // For a start of 50000 and a timeframe of 1000, that floor is 48100.
            val roundStartX = chartStartTimeProvider.getStartOffset(currentBet) - timeFrame * 2 +
                    100f
            val timeBasedX = candleCome - chart.visibleXRange / 2f
            max(roundStartX, timeBasedX)
        }

    abstract fun onScrollAction(chart: BaseLineChart)

    abstract fun isAutoScrollEnabled(): Boolean
}

/** The chart's auto-scroller under the name the chart controllers and the chart page take it by (getMoveToChartEndUseCase). */
typealias MoveToChartEndUseCase = ChartAutoScroller
