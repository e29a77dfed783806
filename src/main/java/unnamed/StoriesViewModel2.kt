package unnamed

class StoriesViewModel2(
    val callbacks: StoriesCallbacks,
    val storiesProvider: StoriesViewModel,
    val storiesRepository: StoriesRepository,
    val storiesTypeProviderApi: StoriesTypeProviderApi
) : ViewModelBase() {

    /**
     * Read once at construction, exposing the repository's shownStories for this view model.
     */
    val repositoryProvider = storiesRepository.shownStories

}
