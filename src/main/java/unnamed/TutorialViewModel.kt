package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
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
}
