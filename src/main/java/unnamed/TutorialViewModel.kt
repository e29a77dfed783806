package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for screen of tutorial.
 * Reports analytic events and provide slides data for view.
 */
class TutorialViewModel(
    val tutorialCallback: TutorialCallback,
    val tutorialData: TutorialData, // old slide contract
    val newTutorialData: NewTutorialData, // new slide contract
    val reporter: ReporterApi,
    val tutorialPassedValueUseCaseApi: TutorialPassedValueUseCaseApi,
    experimentsProviderApi: ExperimentsProvider
) : BaseViewModel() {

    var tutorialJob: Job? = null
    var coroutineScope: CoroutineScope? = null

    val isTutorialPassed: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val slidesPassed: MutableStateFlow<Int> =
        MutableStateFlow(0)

    val isNewFlow: Boolean =
        experimentsProviderApi.getExperiment(AbTestExperiment.RE_REGISTRATION_FLOW).enabled

    /**
     * Reaching the last index reports completion and navigates instead of incrementing, so the
     * counter never passes lastIndex. With three slides, the third showing (index 2) finishes.
     */
    fun onSlideShown() {
        // With an empty slide list lastIndex is -1, so this never matches and the counter keeps
        // growing.
        if (slidesPassed.value == getSlides().lastIndex) {
            reporter.report(
                AnalyticsEvent.SLIDES_PASSED,
                WelcomeScreenParams(
                    TrackingScreen.PASSED.value
                )
            )
            viewModelScope.launch {
                tutorialCallback.openCalculatePassive(isTutorialPassed)
            }
        } else {
            slidesPassed.update { it + 1 }
        }
    }


    /**
     * The experiment flag is read once at construction, so the chosen slide list stays fixed for
     * this view model.
     */
    fun getSlides(): List<*> {
        return if (isNewFlow) {
            newTutorialData.slides
        } else {
            tutorialData.pagesData
        }
    }

    /**
     * Cancels the previous load first so only one job writes isTutorialPassed. Nothing runs while
     * coroutineScope is null.
     */
    fun restartJob() {
        tutorialJob?.cancel()
        tutorialJob = coroutineScope?.launch(Dispatchers.IO) {
            isTutorialPassed.value = tutorialPassedValueUseCaseApi.get()
        }
    }

    /** The slides as the tutorial's pages draw them ([getSlides], each a [TutorialPageData]). */
    @get:JvmName("slideList")
    val slides: List<TutorialPageData>
        get() = getSlides().filterIsInstance<TutorialPageData>()

    /** Whether the slides turn by themselves: the new flow's slides (the skip button is hidden then). */
    val isAutoScroll: Boolean
        get() = isNewFlow

    /** The scope the auto scroll runs in (the tutorial screen's view). */
    fun attachScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /**
     * Turns the slides by themselves: each one is shown for five one-second rounds, each waiting
     * while the screen is paused ([isTutorialPassed] true), then the next one (onSlideShown); after
     * the last one the tutorial goes on as onSlideShown does on its last slide (with the skip
     * button hidden, nothing else leaves it).
     */
    fun startAutoScroll() {
        tutorialJob?.cancel()
        tutorialJob = coroutineScope?.launch {
            while (true) {
                var timeoutMillis = 5000L
                while (timeoutMillis > 0) {
                    timeoutMillis -= 1000
                    delay(1000)
                    isTutorialPassed.first { paused -> !paused }
                }
                val last = slidesPassed.value >= getSlides().lastIndex
                onSlideShown()
                if (last) break
            }
        }
    }

    /** The user turns the slides (a drag): the auto scroll stops. */
    fun stopAutoScroll() {
        tutorialJob?.cancel()
        tutorialJob = null
    }

    /** The pager shows the slide at [position]: it is the one shown now. */
    fun onSlideSelected(position: Int) {
        slidesPassed.value = position
    }

    /** The user skipped the slides: reported, then the tutorial goes on as after its last slide. */
    fun onSkipClicked() {
        reporter.report(AnalyticsEvent.SLIDES_PASSED, WelcomeScreenParams(TrackingScreen.SKIPPED.value))
        viewModelScope.launch {
            tutorialCallback.openCalculatePassive(isTutorialPassed)
        }
    }
}

/** The tutorial's view model under the name its screen (LaunchTarget) and its click and intro steps take. */
typealias ScreenNavigation = TutorialViewModel
