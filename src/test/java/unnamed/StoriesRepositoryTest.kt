package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * Stories: the app's stories repository lists the activation stories and the robot
 * tutorial; the story the pager opens is stored as seen (the seen set keeps only stories the
 * repository still shows), and the screen's opening and first slide reach the stand-in backend's
 * analytics collector through the stories' reporter.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesRepositoryTest {
    private lateinit var backend: TradingBackend

    @Before
    fun start() {
        backend = TradingBackend.start()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun storiesAreListedAndTheOpenedOneIsStoredAsSeen() {
        val preferences = MemoryPreferences()
        val seen = StrategyPreferencesHolder(preferences)
        val repository = StoryImageLoader(StoriesIdsProvider(), seen, CoversProvider(), HowRobotWorksLocalExperiment())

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
        val callbacks = StoriesReporter(analyticsReporter(backend), OpenPointProvider("tutorial"))
        val pager = StoriesViewModel(callbacks, repository, StoriesTypeProvider(), seen)
        pager.startStory()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("images.stories.0"), runBlocking { repository.shownStories.first() })
        assertEquals(3, pager.selectedStory.value.storiesData.stories.size)

        val events = backend.awaitEvents(2)
        assertEquals(listOf("open_stories", "slide_show"), events.map { it["event_type"].asString })
        val open = events[0]["event_properties"].asJsonObject
        assertEquals("tutorial", open["open_point"].asString)
        assertEquals("images.stories.0", open["first_story_id"].asString)
        assertEquals("every slide of every story", 6, open["stories_count"].asInt)
        assertEquals(0, events[1]["event_properties"].asJsonObject["position"].asInt)
    }
}
