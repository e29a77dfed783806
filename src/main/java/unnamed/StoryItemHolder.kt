package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The robot-intro stories' view model (the one StoriesFragment asks the activity's factory for, and
 * each story page for its own: the pages are StoryListViewModel/StoryPageViewModel under this
 * name). The stories' playback state is the shared [storiesViewModel]: the fragment pauses its
 * progress while it is paused, and the pages' touch handling (StoryTouchListener) moves through it
 * under the name [navForwardArgs]. It is the pages' [StoryClickListener]: a page's action starts the
 * presented module's wizard (the workflow ends). A page's close is an event on its [events], which
 * the stories screen hands to its own [handleEvents]; ending the workflow leaves the screen through
 * [router].
 */
class StoryItemHolder(
    val storiesViewModel: StoriesViewModel,
    private val router: Router? = null,
) : ViewModel(), StoryClickListener {

    /** The stories' playback state the touch handling moves forward; the same [storiesViewModel]. */
    val navForwardArgs: StoriesViewModel get() = storiesViewModel

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** What a page asks of the stories workflow (its close or action: [RobotIntroWorkflowFinishEvent]). */
    val events: SharedFlow<Any> = _events.asSharedFlow()

    /** The open slide's timer, 0 to 1 (the screen's progress background follows it). */
    val progressChannel: Flow<Float> get() = storiesViewModel.progressFraction

    /** The screen's horizontal offset as a fraction of its width (0: in place). */
    val offsetFlow = MutableStateFlow(0f)

    private val pagerUnlocked = MutableStateFlow(false)

    /** Emits once the user may swipe between the stories (the activation stories, once started). */
    val pagerUnlockFlow: Flow<Unit> = pagerUnlocked.filter { it }.map { }

    private val restartRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Emits when the stories are to start over (the screen clears them and restarts them shortly
     * after); no first-commit file asks for it yet.
     */
    val restartFlow: Flow<Unit> = restartRequests.asSharedFlow()

    /**
     * A tap on the half of a story opposite the one that advances (StoryTouchListener): goes back
     * one slide, from a story's first slide to the previous story, and starts the slide's timer
     * over; on the first story's first slide only the timer starts over.
     */
    fun onStoryTap() {
        val selected = storiesViewModel.selectedStory.value
        if (selected.lastStoryIndex > 0) {
            selected.lastStoryIndex = selected.lastStoryIndex - 1
        } else if (storiesViewModel.storyIndex.value > 0) {
            storiesViewModel.shiftStoryIndex(-1)
        }
        storiesViewModel.restartTimer()
    }

    /** Starts the stories the screen shows ([type]): the activation stories may be swiped through. */
    fun startStories(scope: CoroutineScope, type: RobotIntroAction) {
        storiesViewModel.isLoading.value = false
        storiesViewModel.startStory()
        if (type == RobotIntroAction.ACTIVATION) pagerUnlocked.value = true
    }

    /** Drops the playback position: the first story's first slide, no time run. */
    fun clearViewModelData() {
        storiesViewModel.selectedStory.value.lastStoryIndex = 0
        storiesViewModel.progressFraction.value = 0f
    }

    /** Starts the stories over from the first one. */
    suspend fun restart() {
        clearViewModelData()
        storiesViewModel.startStory()
    }

    /**
     * The story's action (the pages call it on the screen's view model, their click listener): the
     * presented module's wizard follows, the stories workflow ends.
     */
    override fun startModuleWizard() {
        handleEvents(RobotIntroWorkflowFinishEvent)
    }

    /** A page's close button (on the page's view model): the screen, collecting [events], ends the workflow. */
    fun close() {
        _events.tryEmit(RobotIntroWorkflowFinishEvent)
    }

    /** An event of the workflow: a start lets the timer run, a finish leaves the stories. */
    fun handleEvents(event: Any) {
        when (event) {
            RobotIntroWorkflowStartEvent -> storiesViewModel.isLoading.value = false
            RobotIntroWorkflowFinishEvent -> routerAction(event)
        }
    }

    /** The workflow's navigation: finishing it leaves the stories screen. */
    fun routerAction(event: Any) {
        if (event == RobotIntroWorkflowFinishEvent) router?.exit()
    }
}

/** The stories workflow starts (again). */
object RobotIntroWorkflowStartEvent

/** The stories workflow ends: the stories screen closes. */
object RobotIntroWorkflowFinishEvent

/** A story page's view model: the stories screen's (the activity factory's key). */
typealias StoryPageViewModel = StoryItemHolder
typealias StoryListViewModel = StoryItemHolder
