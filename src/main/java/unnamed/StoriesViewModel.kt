package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The full-screen stories' pager: which story is open ([storyIndex] into [storyIds]), which of its
 * slides ([selectedStory]'s lastStoryIndex, published as [currentIndex] whenever a slide's timer
 * starts) and how far the open slide's timer has run ([progressFraction], 0 to 1 over
 * [storyDuration] ms in steps of [progressStep] ms, held while [isLoading]).
 *
 * When a slide's time is up (progressLoop) the story's next slide opens, after its last slide the
 * next story, and after the last story the first one again. Each story opened is marked shown
 * through [storiesUseCase]. The screen's opening and each slide shown are reported to [callbacks]
 * (StoriesReporter: OpenStoriesEvent once, then a SlideShowEvent as each slide's timer starts).
 */
class StoriesViewModel(
    private val callbacks: StoriesCallbacks,
    private val storiesRepository: StoriesRepository,
    private val storiesTypeProvider: StoriesTypeProviderApi,
    private val storiesUseCase: StoriesUseCase,
) : ViewModel() {

    /** Where the story ids come from. */
    val storiesIdsProvider: StoriesRepository get() = storiesRepository

    /** The stories the screen pages through, in order (also read through [getStoryIds]). */
    @get:JvmName("storyIdList")
    val storyIds: List<String> = storiesRepository.getStoryIds()

    fun getStoryIds(): List<String> = storyIds

    /** The open story's index in [storyIds]. */
    val storyIndex = MutableStateFlow(0)

    /** The open story and its open slide. */
    val selectedStory = MutableStateFlow(blockAt(0))

    private val _currentIndex = MutableStateFlow(0)

    /** The open slide's index in its story, as of the start of its timer. */
    val currentIndex: StateFlow<Int> = _currentIndex.asStateFlow()

    /** How far the open slide's timer has run, from 0 to 1. */
    val progressFraction = MutableStateFlow(0f)

    /** True while the screen holds the timer (a slide loading, the finger down, the screen paused). */
    val isLoading = MutableStateFlow(false)

    /** How long a slide stays open, in ms. */
    var storyDuration: Long = DEFAULT_STORY_DURATION_MS

    /** The timer's step, in ms. */
    var progressStep: Long = DEFAULT_PROGRESS_STEP_MS

    private var timer: Job? = null

    private var opened = false

    /** Every story, in order, as the reports give them. */
    private val allStories: List<StoriesData> by lazy { storyIds.map { storiesRepository.getStory(it) } }

    /** The timer runs on while this holds for [isLoading]'s value. */
    fun notLoadingPredicate(loading: Boolean): Boolean = !loading

    /** Whether the open slide is its story's last. */
    fun isLastStory(): Boolean = selectedStory.value.let { it.lastStoryIndex >= it.storiesData.stories.lastIndex }

    /** Opens the first story from its first slide and starts the timer. */
    fun startStory() {
        if (!opened) {
            opened = true
            callbacks.onEvent(OpenStoriesEvent(allStories))
        }
        open(0)
        restartTimer()
    }

    /** Opens the story [shift] places on (within the list) from its first slide. */
    fun shiftStoryIndex(shift: Int) {
        if (storyIds.isEmpty()) return
        open((storyIndex.value + shift).coerceIn(0, storyIds.lastIndex))
    }

    /** Starts the open slide's timer over. */
    fun restartTimer() {
        timer?.cancel()
        _currentIndex.value = selectedStory.value.lastStoryIndex
        selectedStory.value.let { block ->
            block.storiesData.stories.getOrNull(block.lastStoryIndex)?.let { slide ->
                callbacks.onEvent(SlideShowEvent(allStories, slide, block.lastStoryIndex))
            }
        }
        timer = viewModelScope.launch { progressLoop() }
    }

    /** Marks the story at [index] of [storyIds] shown. */
    suspend fun markStoryShown(index: Int) {
        storyIds.getOrNull(index)?.let { storiesUseCase.markShown(it) }
    }

    private fun open(index: Int) {
        storyIndex.value = index
        selectedStory.value = blockAt(index)
        viewModelScope.launch { DelayedInvokeContinuation(index) }
    }

    private fun blockAt(index: Int): StoryBlock =
        StoryBlock(storyIds.getOrNull(index)?.let { storiesRepository.getStory(it) } ?: StoriesData("", emptyList()))

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    companion object {
        const val DEFAULT_STORY_DURATION_MS = 6_000L
        const val DEFAULT_PROGRESS_STEP_MS = 50L
    }
}
