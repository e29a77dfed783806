package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Dispatchers

class SchedulerA(val reporter: ReporterApi, val router: Router, val screensProvider: ScreensProvider, val selectedAccountProvider: SelectedAccountProvider)  {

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
        CoroutineLauncher.launchDefault(Dispatchers.global, null, null,
                RegistrationLaunchLambda(this, null), 3
            )
    }

}
