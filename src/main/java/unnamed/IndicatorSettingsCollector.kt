/*
 * Turns each emitted BotMode into boolean flags on the robot view model's state holders. emit
 * forwards straight to applySettings. That method first stops the trading price loader if the
 * socket reports connected. It then writes every flag from the mode in a fixed order, so
 * collecting a BotMode flow keeps the screen state in step with the latest mode.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndicatorSettingsCollector(private val state: RobotViewModel) :
    FlowCollector<BotMode> {
    override suspend fun emit(value: BotMode) = applySettings(value)

    private suspend fun applySettings(botMode: BotMode) {
        // A null socket counts as not connected, so the price loader is left as it is.
        if (state.appDataRepository.socket.value?.isConnected() == true) {
            state.robotTrading.setPriceLoading(false)
        }
        // The != Trading flags are on for every other mode; e.g. Trading turns trading, alert,
        // signal, error and premium off and turns positionOpen, banner and loggedIn on.
        state.tradingEnabledState.value = botMode != BotMode.Trading
        state.alertState.value = botMode != BotMode.Trading
        // Only DefaultIndicators sets this group true; Trading and RealAccountActivation both
        // leave it false.
        state.profitVisibleState.value = botMode == BotMode.DefaultIndicators
        state.priceLoadingState.value = botMode == BotMode.DefaultIndicators
        state.autoTradeState.value = botMode == BotMode.DefaultIndicators
        state.positionOpenState.value = botMode == BotMode.Trading
        state.robotEnabledState.value = botMode == BotMode.DefaultIndicators
        state.botRunningState.value = botMode == BotMode.DefaultIndicators
        state.signalState.value = botMode != BotMode.Trading
        state.bannerVisibleState.value = botMode == BotMode.Trading
        state.errorState.value = botMode != BotMode.Trading
        state.syncingState.value = botMode == BotMode.DefaultIndicators
        state.refreshingState.value = botMode == BotMode.DefaultIndicators
        state.loggedInState.value = botMode == BotMode.Trading
        state.premiumState.value = botMode != BotMode.Trading
        // Only RealAccountActivation sets demo and onboarding; it also counts as not Trading, so
        // the != Trading flags above are true as well.
        val realAccountMode = botMode == BotMode.RealAccountActivation
        state.demoState.value = realAccountMode
        state.onboardingState.value = realAccountMode
    }
}
