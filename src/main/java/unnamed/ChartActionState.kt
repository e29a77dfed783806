package unnamed

/**
 * What the user is doing with a bet chart, as the auto-scroller reads it (ChartAutoScroller.autoScroll):
 * while dragging it does not follow the price unless forced; a forced action snaps the view to the
 * newest price; a settled chart is not pulled back to the end even when it is near it.
 * The charts replace it through copies. Its three flags stand by position: the bet chart's
 * (BaseLineChart) selected/confirmed/pending and the trading chart's (TradingChart)
 * dragging/flinging/marking-selection are these.
 */
data class ChartActionState(
    val isDragging: Boolean,
    val isForced: Boolean,
    val isSettled: Boolean,
)

/** A chart whose auto-scroller can force it to the newest price; it is told once the forced snap is done. */
interface ScrollableChart {
    fun onForcedScroll()
}

/**
 * A chart that keeps a [ChartActionState] and changes it on the user's actions. A touch on the
 * chart (IdleTouchListener) is an action: it ends the forced state; a forced snap done ends it too.
 */
interface ChartActionListener : ScrollableChart {
    var chartActionState: ChartActionState

    /** The user touched the chart. */
    fun onChartAction() {
        chartActionState = chartActionState.copy(isForced = false)
    }

    override fun onForcedScroll() {
        chartActionState = chartActionState.copy(isForced = false)
    }

    fun selectAction()

    fun deselectAction()

    fun confirmAction()

    fun clearActionState()
}

/** Told of each touch on a bet chart (IdleTouchListener: the charts' action state, the idle time, the charts' zoom kept in step). */
interface TouchGestureListener {
    fun onTouch(me: android.view.MotionEvent)
}
