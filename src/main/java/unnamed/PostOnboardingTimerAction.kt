/*
 * Applies one of three updates to a FragmentHost, picked by the fixed index: 0 calls onFinish, 1
 * shows or hides the chart's line from a Boolean param and redraws it, and any other index shows
 * or hides the timer frame and sets its text from a TimerState.
 */
package unnamed

import android.view.View

class PostOnboardingTimerAction(
    source: EventSource,
    val owner: FragmentHost,
    val index: Int
) : SuspendAction<Any?, Unit> {
    override suspend operator fun invoke(param: Any?) {
        when (index) {
            0 -> {
                owner.onFinish()
            }
            1 -> {
                val binding = owner.binding as PostOnboardingChartBinding
                val pauseValue = param as Boolean
                binding.lineChart.apply {
                    showLine = pauseValue
                    invalidate()
                }
            }
            else -> {
                val timerState = param as TimerState
                val binding = owner.binding as PostOnboardingChartBinding
                // GONE rather than INVISIBLE, so the hidden frame takes no layout space.
                binding.timerFrame.visibility = if (timerState.visible) View.VISIBLE else View.GONE
                binding.timerText.text = timerState.text
            }
        }
    }
}
