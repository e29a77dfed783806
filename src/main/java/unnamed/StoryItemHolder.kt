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
}
