package unnamed

/**
 * The chart's gesture callbacks an IdleTouchListener is built with, by case:
 * 10 — the time of the last touch (an idle touch): the auto-scroller [first] takes it as its
 * start time for the chart [second] (DeceleratingChartAutoScroller then hands the chart over to
 * drag deceleration).
 */
class ChartGestureCallback(
    private val index: Int,
    private val first: Any?,
    private val second: Any?
) : (Long) -> Unit {

    override fun invoke(time: Long) {
        when (index) {
            10 -> (first as ChartAutoScroller).setStartTime(time, second as BetChart)
            else -> throw IllegalArgumentException("ChartGestureCallback: no case $index")
        }
    }
}

/**
 * No-argument callbacks by case:
 * 5 — a touch on the chart [first] ended: its auto-scroller [second] takes the scroll back
 * (onScrollAction).
 */
class SwitchLambda(
    private val index: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    override fun invoke() {
        when (index) {
            5 -> (second as ChartAutoScroller).onScrollAction(first as BetChart)
            else -> throw IllegalArgumentException("SwitchLambda: no case $index")
        }
    }
}
