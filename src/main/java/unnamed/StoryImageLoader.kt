/*
 * Builds image URLs for preloading and answers story id, cover and story lookups from three lazily
 * computed lists that all the methods share. Each list is computed on first read and then cached
 * for the loader's lifetime. Covers and activation stories are always read. The extra list feeds
 * preloading only while the experiment is enabled, but getStory always reads it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class StoryImageLoader(
    val storiesIdsProvider: StoriesIdsProvider,
    shownStoriesUseCase: StrategyPreferencesHolder,
    @JvmField val coversProvider: CoversProvider,
    val howRobotWorksLocalExperiment: HowRobotWorksLocalExperiment,
) : ChartSource, StoriesRepository {

    private val coverIdsLazy = lazy(ActivationSectionsProvider(this, 1))

    override val shownStories: Flow<Set<String>> = MappedFlow(19, shownStoriesUseCase.shownStoryIds, this)

    private val storyImagesLazy = lazy(ActivationSectionsProvider(this, 0))

    private val extraImagesLazy = lazy(ActivationSectionsProvider(this, 2))

    override val priority: LoadPriority = LoadPriority.LOW

    @Suppress("UNCHECKED_CAST")
    override fun loadImageUrls(): ImagePreloadRequest {
        // Collecting into a set means a URL shared by several covers or slides is requested once,
        // and slides with a null imageUrl add nothing.
        val urls = buildSet {
            val covers = coverIdsLazy.value as List<StoryCover>
            addAll(covers.map { it.coverUrl })

            val images = storyImagesLazy.value as List<StoryGroup>
            for (storyGroup in images) {
                addAll(storyGroup.slides.mapNotNull { it.imageUrl })
            }

            // The extra list is only read inside this branch, so preloading never computes it
            // while the experiment is off. A URL from buildHowRobotWorksImageUrl with id a1 ends
            // in mini/a1.png, and the replace below also adds the same URL ending in big/a1.png.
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

    /** The activation stories' ids (the stories screen pages through them), one per story in order. */
    @Suppress("UNCHECKED_CAST")
    override fun getStoryIds(): List<String> =
        (storyImagesLazy.value as List<StoriesData>).indices.map { storiesIdsProvider.storyId(it) }

    /**
     * The activation stories' covers (CoversProvider's, as rows), one per story in order, each
     * titled with its story's first slide's title arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCovers(): List<StoryCover> = (coverIdsLazy.value as List<StoryCover>)
        .zip(storyImagesLazy.value as List<StoriesData>) { cover, story -> cover.copy(titleArgs = story.slides.first().titleSpannable) }

    /** The story [id]: an activation story, or the robot tutorial's. */
    @Suppress("UNCHECKED_CAST")
    override fun getStory(id: String): StoriesData {
        // Ids are assigned by position on every call: activation story 0 gets storyId(0) and
        // tutorial story 0 gets tutorialStoryId(0), so reordering a source list changes which
        // story an id finds.
        val activation = (storyImagesLazy.value as List<StoriesData>)
            .mapIndexed { index, story -> story.copy(itemId = storiesIdsProvider.storyId(index)) }
        val tutorial = (extraImagesLazy.value as List<StoriesData>)
            .mapIndexed { index, story -> story.copy(itemId = storiesIdsProvider.tutorialStoryId(index)) }
        // Activation stories are searched first, so if both lists yield the same id the activation
        // story wins, and an unknown id throws.
        return (activation + tutorial).firstOrNull { it.itemId == id }
            ?: throw NoSuchElementException("No story $id")
    }

    companion object {
        /**
         * Both builders only concatenate a fixed base path, the id and .png, with no escaping, so
         * the id lands in the URL verbatim.
         */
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
