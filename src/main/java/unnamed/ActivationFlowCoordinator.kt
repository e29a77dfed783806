/*
 * Starts the deposit flow: unless the navigator already shows the billing screen, it reports a
 * deposit screen event, then reads the first activation state and either routes to the activation
 * screen or starts deposit screen tracking.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first

class ActivationFlowCoordinator(
    val navigator: AppNavigator,
    val screensProvider: ScreensProvider,
    val depositScreenStarter: DepositScreenStarter,
    val router: ScreenRouter,
    val reporter: ReporterApi,
    val activationStateProviderApi: ActivationStateProvider,
) {
    suspend fun activate() {
        val isAlreadyInDeposit = navigator.getCurrentScreenState() == screensProvider.billingProvider
        if (isAlreadyInDeposit) return
        reporter.reportEvent(AnalyticsEvent.SCREEN_WV_DEPOSIT, ScreenParams(ChatTarget.PLATFORM.value))
        // first() suspends until the state flow emits once, then stops collecting.
        val activation = activationStateProviderApi.state.first()
        if (activation is Nickname) {
            router.navigateTo(screensProvider.screen(ScreenName.ACTIVATION.value), false)
        } else {
            depositScreenStarter.trackDepositScreens()
        }
    }
}
