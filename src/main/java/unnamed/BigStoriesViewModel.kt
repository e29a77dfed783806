package unnamed

class BigStoriesViewModel(
    val callbacks: StoriesCallbacks,
    val storiesProvider: StoriesViewModel,
    val storiesRepository: StoriesRepository,
    val storiesTypeProviderApi: StoriesTypeProviderApi
) : ViewModelBase() {

    /**
     * Read once at construction, exposing the repository's shownStories for this view model.
     */
    val repositoryProvider = storiesRepository.shownStories

    /** The stories' covers, each marked seen when its story's id is in [shown]. */
    fun coversSeen(shown: Set<String>): List<StoryCover> {
        val ids = storiesRepository.getStoryIds()
        return storiesRepository.getCovers().mapIndexed { index, cover ->
            cover.copy(isViewed = ids.getOrNull(index) in shown)
        }
    }

    /** A cover tapped: the stories pager opens its story. */
    fun narrowDownStory(cover: StoryCover) {
        val index = storiesRepository.getCovers().indexOfFirst { it.titleRes == cover.titleRes }
        if (index >= 0) storiesProvider.shiftStoryIndex(index - storiesProvider.storyIndex.value)
    }
}
