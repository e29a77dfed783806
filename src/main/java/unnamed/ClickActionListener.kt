/*
 * Sends a click to the owner's ScreenNavigation view model, picking the step by the action code.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClickActionListener(
    val owner: LaunchTarget,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 reports the slides as skipped, then launches the skip coroutine; action 1 marks
        // a slide shown; any other code steps the current slide back by one.
        when (action) {
            0 -> (owner.viewModel!! as ScreenNavigation).apply {
                analytics.reportEvent(
                    IntroEvent.SLIDES_PASSED, EventStatus(ChatTarget.SKIPPED.value)
                )
                viewModelScope.launch(block = SkipSlidesCoroutine(this))
            }

            1 -> (owner.viewModel!! as ScreenNavigation).onSlideShown()

            else -> (owner.viewModel!! as ScreenNavigation).currentSlide.update { it - 1 }
        }
    }
}
