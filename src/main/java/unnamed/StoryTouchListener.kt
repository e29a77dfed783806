/*
 * Turns taps on a story view into story navigation. A down sets the holder's loading flag and
 * records the time. An up clears the flag and, for a short press, uses the tap's horizontal
 * position to pick between onStoryTap and advancing. isBackwardOnly swaps the halves: when set,
 * the left half advances and the right half taps; when unset, it is the reverse. Cancel only
 * clears the flag, and moves are left unconsumed.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

class StoryTouchListener(val storyClickListener: StoryClickListener, val isBackwardOnly: Boolean): View.OnTouchListener {
    /**
     * Stays -1 until the first down, so an up with no earlier down gives a huge elapsed time and
     * never counts as a tap.
     */
    var lastDownTime = -1L
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var handled = true
        val listener = storyClickListener
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                (listener as StoryItemHolder).navForwardArgs.isLoading.value = true
                lastDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // A press of at most 200 ms is a tap; the half of the view it hits picks the action
                if (System.currentTimeMillis() - lastDownTime <= 200L) {
                    // rawX is measured from the screen's left edge, not the view's, so rawX 300 on
                    // a 1000-wide view gives 0.3, which is the left half.
                    val d = (event.rawX / v.width).toDouble()
                    if (d < 0.5) {
                        if (isBackwardOnly) {
                            val viewModel = (listener as StoryItemHolder).navForwardArgs
                            if (viewModel.isLastStory()) {
                                // To advance, the last index of getStoryIds calls startStory;
                                // otherwise the index moves by one and the timer restarts.
                                if (viewModel.storyIndex.value == viewModel.getStoryIds().lastIndex) {
                                    viewModel.startStory()
                                } else {
                                    viewModel.shiftStoryIndex(1)
                                    viewModel.restartTimer()
                                }
                            } else {
                                // Otherwise the selected story's lastStoryIndex rises by one and
                                // the timer restarts.
                                val selectedStory = viewModel.selectedStory
                                selectedStory.value.lastStoryIndex = selectedStory.value.lastStoryIndex + 1
                                viewModel.restartTimer()
                            }
                        } else {
                            (listener as StoryItemHolder).onStoryTap()
                        }
                    } else if (isBackwardOnly) {
                        (listener as StoryItemHolder).onStoryTap()
                    } else {
                        // This is the same advance that the left half uses when isBackwardOnly is
                        // set.
                        val viewModel = (listener as StoryItemHolder).navForwardArgs
                        if (viewModel.isLastStory()) {
                            if (viewModel.storyIndex.value == viewModel.getStoryIds().lastIndex) {
                                viewModel.startStory()
                            } else {
                                viewModel.shiftStoryIndex(1)
                                viewModel.restartTimer()
                            }
                        } else {
                            val selectedStory = viewModel.selectedStory
                            selectedStory.value.lastStoryIndex = selectedStory.value.lastStoryIndex + 1
                            viewModel.restartTimer()
                        }
                    }
                }
                (listener as StoryItemHolder).navForwardArgs.isLoading.value = false
            }
            MotionEvent.ACTION_CANCEL -> {
                (listener as StoryItemHolder).navForwardArgs.isLoading.value = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are the only action reported as not handled.
                handled = false
            }
            else -> {
            }
        }
        return handled
    }
}
