/*
 * Routes account activation from the first worker-params value: a Failed value hides the chart
 * view for its key, and anything else goes on to the deposit path.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal class AccountActivationRoutine(
    private val activationOwner: ActivationOwner
) {

    suspend operator fun invoke() {
        with(activationOwner) {
            if (workerSource.workerParams.first() is Failed) {
                startChartAndActivate()
            } else {
                activationToDeposit()
            }
        }
    }

    private fun ActivationOwner.startChartAndActivate() {
        chartHost.view.setViewVisible(chartHost.keyHolder.key, false)
    }

    private suspend fun ActivationOwner.activationToDeposit() {
        // A null synchronizer value counts as not open, so it falls through to reporting the
        // deposit screen and starting deposit screen tracking.
        if (synchronizerHelper.valueFlow.value?.isOpen == true) {
            synchronizerHelper.saveRequests.emit(Unit)
        } else {
            depositScreenTracker.analytics.report(
                event = AnalyticsEvent.SCREEN_WV_DEPOSIT,
                params = ScreenParams(TrackingScreen.ACCOUNT_ACTIVATION.value)
            )
            depositScreenTracker.mdaScreenStarter.trackDepositScreens()
        }
    }
}
