package unnamed

class StoryImageLoader(
    val storiesIdsProvider: StoriesIdsProvider,
    shownStoriesUseCase: StrategyPreferencesHolder,
    val coversProvider: CoversProvider,
    val howRobotWorksLocalExperiment: LoaderB,
) : ChartSource, StoriesRepository {

    /**
     * Each lazy value comes from the same initializer type, chosen by index 1, 0 or 2.
     */
    private val coverIdsLazy = lazy(StoryDataInitializer(this, 1))

    private val shownStories = MappedFlow(19, shownStoriesUseCase.shownStoryIds, this)

    private val storyImagesLazy = lazy(StoryDataInitializer(this, 0))

    private val extraImagesLazy = lazy(StoryDataInitializer(this, 2))

    /**
     * Story images are preloaded at low priority.
     */
    override val priority: LoadPriority = LoadPriority.LOW

    @Suppress("UNCHECKED_CAST")
    override fun loadImageUrls(): ImagePreloadRequest {
        // A set, so a URL shared by covers, stories and extra images is requested once.
        val urls = buildSet {
            val covers = coverIdsLazy.value as List<StoryCover>
            addAll(covers.map { it.coverUrl })

            val images = storyImagesLazy.value as List<StoryGroup>
            for (storyGroup in images) {
                addAll(storyGroup.slides.mapNotNull { it.imageUrl })
            }

            // Extra images stay unloaded unless the experiment is enabled, since that lazy value
            // is only read here.
            if (howRobotWorksLocalExperiment.isEnabled()) {
                val extraImages = extraImagesLazy.value as List<StoryGroup>
                for (storyGroup in extraImages) {
                    addAll(storyGroup.slides.mapNotNull { it.imageUrl })
                    // Full-size variants of the same images
                    addAll(storyGroup.slides.mapNotNull { it.imageUrl?.replace("/mini/", "/big/") })
                }
            }
        }

        return ImagePreloadRequest(urls)
    }

    companion object {
        @JvmStatic
        fun buildStoryImageUrl(id: String): String {
            val sb = StringBuilder()
            sb.append("https://cdn.example/images/stories/new/")
            sb.append(id)
            sb.append(".png")
            return sb.toString()
        }

        @JvmStatic
        fun buildHowRobotWorksImageUrl(id: String): String {
            val sb = StringBuilder()
            sb.append("https://cdn.example/images/how-robot-works/mini/")
            sb.append(id)
            sb.append(".png")
            return sb.toString()
        }
    }
}
