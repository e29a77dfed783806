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
     * The user has an account: the answer is stored, so the registration screen opens in its
     * transition-to-login state.
     */
    fun openLogin() {
        selectedAccountProvider.selectionFlag.publish(true)
        router.navigateTo(screensProvider.authProvider)
    }

    /** The welcome chat appended questions to its list; the route stays on the chat. */
    fun onQuestionsAppended() {}

    /**
     * After the tutorial's last slide: waits until the tutorial screen is in the foreground
     * ([isTutorialPassed] false), then opens the "have an account?" step.
     */
    override suspend fun openCalculatePassive(isTutorialPassed: StateFlow<Boolean>) {
        isTutorialPassed.first { paused -> !paused }
        val screen = screensProvider.providers[ScreenName.SELECT_HAVE_ACCOUNT.value]
            ?: throw IllegalStateException("No screen for " + ScreenName.SELECT_HAVE_ACCOUNT.value)
        router.newRootScreen(screen)
    }
}

/** The onboarding route's name in the screens' view models (the welcome chat, the account choice). */
typealias OnboardingRouter = SchedulerA
