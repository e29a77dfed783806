/*
 * Runs StoriesViewModel on Robolectric's paused main looper, with an in-memory repository of two
 * stories and a use case that records every story id it is asked to mark as shown. idle(ms) moves
 * the looper's clock forward and runs the tasks that fall due, so slide timers fire only when the
 * test advances time. Each pager gets a 1000 ms slide. The first test traces the (story, slide)
 * indices through a hold and a wrap-around. The second drives StoryTouchListener with a down event
 * and then a cancel.
 */
package unnamed

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stories pager: each slide's timer opens the next slide, then the next story, then the first again; a held timer waits. */
@RunWith(RobolectricTestRunner::class)
class StoriesPagingTest {
    /**
     * mapOf keeps insertion order, so "indicators", with two slides, is story 0 and "support",
     * with one slide, is story 1.
     */
    private val stories = mapOf(
        "indicators" to StoriesData("stories - activation", listOf(StoryItem(titleStr = "accuracy"), StoryItem(titleStr = "analysis"))),
        "support" to StoriesData("stories - activation", listOf(StoryItem(titleStr = "support questions"))),
    )
    /**
     * Filled in call order, so a story that is opened a second time shows up again.
     */
    private val shown = mutableListOf<String>()
    private val repository = object : StoriesRepository {
        override fun getStoryIds() = stories.keys.toList()
        override fun getStory(id: String) = stories.getValue(id)
        override fun getCovers() = emptyList<StoryCover>()
        override val shownStories = MutableStateFlow<Set<String>>(emptySet())
    }
    private val useCase = object : StoriesUseCase {
        override suspend fun markShown(storyId: String) {
            shown += storyId
        }
    }

    /**
     * Every event is dropped (onEvent returns null), so only the pager's own state flows are
     * checked.
     */
    private fun newPager() = StoriesViewModel(object : StoriesCallbacks {
        override fun onEvent(event: StoriesEvent): Unit? = null
    }, repository, StoriesTypeProvider(), useCase).apply { storyDuration = 1_000 }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun slidesThenStoriesFollowEachOtherAndTheLastStoryLeadsBackToTheFirst() {
        val pager = newPager()
        // With 1000 ms slides, 500 ms in should be about half of the slide, hence the loose
        // 0.4..0.7 range for the fraction.
        pager.progressStep = 100

        pager.startStory()
        // A zero-length idle runs only the tasks already due, so startStory's posted work has run
        // before the indices are read.
        idle(0)
        assertEquals(0, pager.storyIndex.value)
        assertEquals(0, pager.currentIndex.value)
        idle(500)
        assertTrue(pager.progressFraction.value in 0.4f..0.7f)

        // Held: the timer does not run on.
        pager.isLoading.value = true
        // Three full slide lengths pass while held, yet the slide index is still 0.
        idle(3_000)
        assertEquals(0, pager.currentIndex.value)
        pager.isLoading.value = false

        // About 500 ms of the first slide were left when it was released, so 600 ms ends it: slide
        // 1 of story 0.
        idle(600)
        assertEquals(0 to 1, pager.storyIndex.value to pager.currentIndex.value)
        // Slide 1 is the last of "indicators", so its end opens story 1 at slide 0.
        idle(1_100)
        assertEquals(1 to 0, pager.storyIndex.value to pager.currentIndex.value)
        // "support" has one slide, so its end wraps back to story 0 and marks "indicators" as
        // shown a second time.
        idle(1_100)
        assertEquals(0 to 0, pager.storyIndex.value to pager.currentIndex.value)
        assertEquals(listOf("indicators", "support", "indicators"), shown)
    }

    /** A touch the pager takes over (a swipe) is cancelled: the held timer runs on. */
    @Test
    fun aCancelledTouchLetsTheTimerRunOn() {
        val pager = newPager()
        pager.startStory()
        val touch = StoryTouchListener(StoryItemHolder(pager), false)
        val view = View(ApplicationProvider.getApplicationContext())
        // The down event holds the timer and the cancel releases it; without the cancel, the 1100
        // ms below would leave slide 0 open.
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        touch.onTouch(view, MotionEvent.obtain(0, 50, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
        idle(1_100)
        assertEquals(0 to 1, pager.storyIndex.value to pager.currentIndex.value)
    }
}
