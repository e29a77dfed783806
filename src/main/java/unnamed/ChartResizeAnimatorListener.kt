/*
 * Animator listener that, once an animation ends, resumes the auto-scroller and sets the chart's
 * visible x range to twice targetRange; the other callbacks do nothing.
 */
package unnamed

import android.animation.Animator

class ChartResizeAnimatorListener(
    private val chart: ChartAutoScroller,
    private val targetRange: Long,
    private val view: BetChart,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        chart.isPaused = false
        val currentRange = view.visibleXRange
        // For example, targetRange 30 gives a fixed range of 60, used as both minimum and maximum.
        val targetRangeValue = targetRange.toFloat() * 2f
        if (currentRange != targetRangeValue) {
            view.setVisibleXRange(targetRangeValue, targetRangeValue)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
