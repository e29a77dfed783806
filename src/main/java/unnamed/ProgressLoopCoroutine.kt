package unnamed

import kotlinx.coroutines.delay

suspend inline fun StoriesViewModel.progressLoop() {
    progressFraction.value = 0f
    // remaining time of the current story, counted down one step at a time
    var timePassed = storyDuration
    while (timePassed > 0) {
        timePassed -= progressStep
        // Fraction of the story already shown, e.g. duration 5000 and step 100 gives 0.02 after
        // the first step.
        progressFraction.value = 1f - (timePassed.toFloat() / storyDuration.toFloat())
        delay(progressStep)
        // suspend until loading has finished
        isLoading.waitUntil(::notLoadingPredicate)
    }
    progressFraction.value = 0f
    // On the last story, the index moves to the next entry, or restarts when none remain;
    // otherwise the block advances internally.
    if (isLastStory()) {
        if (storyIndex.value == storyIds.lastIndex) {
            startStory()
        } else {
            shiftStoryIndex(1)
            restartTimer()
        }
    } else {
        selectedStory.value.lastStoryIndex++
        restartTimer()
    }
}
