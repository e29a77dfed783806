package unnamed

import androidx.lifecycle.ViewModel

/**
 * The robot-intro stories' view model (the one StoriesFragment asks the activity's factory for).
 * The stories' playback state is the shared [storiesViewModel]: the fragment pauses its progress
 * while it is paused, and the pages' touch handling (StoryTouchListener) moves through it under
 * the name [navForwardArgs].
 */
class StoryItemHolder(val storiesViewModel: StoriesViewModel) : ViewModel() {

    /** The stories' playback state the touch handling moves forward; the same [storiesViewModel]. */
    val navForwardArgs: StoriesViewModel get() = storiesViewModel

    /**
     * A tap on the half of a story opposite the one that advances (StoryTouchListener): goes back
     * one slide, from a story's first slide to the previous story, and starts the slide's timer
     * over; on the first story's first slide only the timer starts over.
     */
    fun onStoryTap() {
        val selected = storiesViewModel.selectedStory.value
        if (selected.lastStoryIndex > 0) {
            selected.lastStoryIndex = selected.lastStoryIndex - 1
        } else if (storiesViewModel.storyIndex.value > 0) {
            storiesViewModel.shiftStoryIndex(-1)
        }
        storiesViewModel.restartTimer()
    }
}
