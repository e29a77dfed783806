package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 17, stories: the app's stories repository lists the activation stories and the robot
 * tutorial; the story the pager opens is stored as seen, and the seen set keeps only stories
 * the repository still shows.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesRepositoryTest {

    @Test
    fun storiesAreListedAndTheOpenedOneIsStoredAsSeen() {
        val preferences = MemoryPreferences()
        val seen = StrategyPreferencesHolder(preferences)
        val repository = StoryImageLoader(StoriesIdsProvider(), seen, CoversProvider(), LocalExperiment())

        val ids = repository.getStoryIds()
        assertEquals(listOf("images.stories.0", "images.stories.1", "images.stories.2"), ids)
        assertEquals(listOf(3, 2, 1), ids.map { repository.getStory(it).stories.size })
        val tutorial = repository.getStory("images.how-robot-works.0")
        assertEquals("tutorial - how robot works", tutorial.title)
        assertEquals(4, tutorial.stories.last().features!!.size)
        assertTrue(tutorial.stories.last().hasButton)

        val urls = repository.loadImageUrls().urls
        assertTrue(urls.contains(StoryImageLoader.buildStoryImageUrl("indicators")))
        assertTrue("the tutorial's large pictures too", urls.contains(StoryImageLoader.buildHowRobotWorksImageUrl("account").replace("/mini/", "/big/")))

        // A stored id of a story no longer shown stays out of the seen set.
        runBlocking { seen.markShown("images.stories.9") }
        val callbacks = object : StoriesCallbacks {
            override fun onEvent(event: StoriesEvent): Unit? = null
        }
        val pager = StoriesViewModel(callbacks, repository, StoriesTypeProvider(), seen)
        pager.startStory()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("images.stories.0"), runBlocking { repository.shownStories.first() })
        assertEquals(3, pager.selectedStory.value.storiesData.stories.size)
    }
}
