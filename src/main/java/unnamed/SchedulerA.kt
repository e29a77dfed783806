package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class SchedulerA(val reporter: ReporterApi, val router: Router, val screensProvider: ScreensProvider, val selectedAccountProvider: SelectedAccountProvider) : TutorialCallback {

    /**
     * Sends the quiz event for REGISTRATION, then the registration screen event tagged
     * NOT_OUR_ACCOUNT. It clears the selection flag before launching the registration coroutine on
     * the global dispatcher.
     */
    fun reportRegistrationScreen() {
        val scope = TrackingScreen.REGISTRATION.value
        val quizEvent = AnalyticsEvent.QUIZ
        val quizParams = AnalyticsParams(scope)
        reporter.report(quizEvent, quizParams)
        val screenEvent = AnalyticsEvent.SCREEN_REGISTRATION
        val screenParams = AnalyticsParams(TrackingScreen.NOT_OUR_ACCOUNT.value)
        reporter.report(screenEvent, screenParams)
        val component = selectedAccountProvider
        component.selectionFlag.publish(false)
        CoroutineLauncher.launchDefault(CoroutineDispatchers.globalScope, null, null,
                RegistrationLaunchLambda(this, null), 3
            )
    }

    /** The step after "have an account?" for a new user: registration. */
    fun showNext() {
        reportRegistrationScreen()
    }

    /**
     * The user has an account: the answer is stored, so the registration-and-login screen opens
     * in its transition-to-login state.
     */
    fun openLogin() {
        selectedAccountProvider.selectionFlag.publish(true)
        router.navigateTo(screenOf(ScreenName.REGISTRATION_AND_LOGIN))
    }

    /** The welcome chat appended questions to its list; the route stays on the chat. */
    fun onQuestionsAppended() {}

    /**
     * After the tutorial's last slide: waits until the tutorial screen is in the foreground
     * ([isTutorialPassed] false), then opens the "have an account?" step.
     */
    override suspend fun openCalculatePassive(isTutorialPassed: StateFlow<Boolean>) {
        isTutorialPassed.first { paused -> !paused }
        router.newRootScreen(screenOf(ScreenName.SELECT_HAVE_ACCOUNT))
    }

    /** The screen the screens provider keeps under [name]'s tag; a missing one throws. */
    fun screenOf(name: ScreenName): FragmentKey =
        screensProvider.providers[name.value] ?: throw IllegalStateException("No screen for " + name.value)
}

/** The onboarding route's name in the screens' view models (the welcome chat, the account choice). */
typealias OnboardingRouter = SchedulerA
