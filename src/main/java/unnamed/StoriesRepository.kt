package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The stories the app shows (StoryImageLoader) and which of them the user has seen. */
interface StoriesRepository {
    /** The ids of the stories, in the order they are shown. */
    fun getStoryIds(): List<String>

    /** The story [id]: its analytics title and its slides. */
    fun getStory(id: String): StoriesData

    /** The stories' covers, one per story of [getStoryIds] in its order, none marked seen. */
    fun getCovers(): List<StoryCover>

    /** The ids of the stories the user has seen. */
    val shownStories: Flow<Set<String>>
}

/** Records which stories the user has seen. */
interface StoriesUseCase {
    suspend fun markShown(storyId: String)
}

/** What the stories screen reports back to its host (StoriesReporter). */
interface StoriesCallbacks {
    fun onEvent(event: StoriesEvent): Unit?
}

/** Which stories the screen shows (the activation stories or the robot tutorial). */
interface StoriesTypeProviderApi {
    fun getTypeState(): StateFlow<RobotIntroAction>
}
