package unnamed

import kotlinx.coroutines.flow.StateFlow

/** What the tutorial screen asks of the onboarding route (the onboarding router implements it). */
interface TutorialCallback {

    /**
     * Leaves the tutorial for the next onboarding step once its last slide was shown.
     * [isTutorialPassed] is the tutorial screen's paused flag (true while the screen is paused):
     * the step opens when the screen is in the foreground.
     */
    suspend fun openCalculatePassive(isTutorialPassed: StateFlow<Boolean>)
}
