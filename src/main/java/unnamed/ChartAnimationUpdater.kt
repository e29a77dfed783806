/*
 * On each animation frame, this plots a point from the shared previous-position holders. If that
 * point's time has reached the chart's end, it navigates once to the winner screen. It then eases
 * both holders toward the position provider's current target, so each frame plots the value from
 * the frame before.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ChartAnimationUpdater(
    private val __bindingOwner: PostOnboardingChartFragment,
    private val prevX: LongHolder,
    private val prevY: FloatHolder
) : ValueAnimator.AnimatorUpdateListener {
    override public fun onAnimationUpdate(animation: ValueAnimator) {
        val data = __bindingOwner.viewModel!!.chartPositionProvider.get()

        val point = CandleEntry(prevX.value, prevY.value)
        __bindingOwner.subscribeToChart(point)
        val state = __bindingOwner.viewModel!!.chartState
        if (state != null) {
            // The flag is cleared only after the navigation attempt, whether it succeeds or not,
            // so later launches skip the navigation.
            if (prevX.value >= state.endTimeMillis) {
                __bindingOwner.lifecycleScope.launch {
                    if (__bindingOwner.viewModel.showFinishDialog) {
                        val action = TradingDirections.actionTradingToWinner(__bindingOwner.safeArgs.id)
                        try {
                            __bindingOwner.findNavController().navigate(action)
                        } catch(ex : Exception) {
                            // Navigation failures are ignored
                        }
                        __bindingOwner.viewModel.showFinishDialog = false

                    }
                }
            }
        }
        // This closes a quarter of the remaining gap each frame: with prevY 0 and a target of 8,
        // prevY becomes 2.
        prevY.value += (data.targetY() - prevY.value) / 4f
        // This is Long integer division, so x moves a twentieth of the gap, truncated: a gap of
        // 100 gives 5, and any gap of 19 or less gives 0.
        prevX.value += (data.targetX() - prevX.value) / 20
    }
}
