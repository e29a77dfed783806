/*
 * Combines five state flows into ConfigBlock values and copies the start-action state of each
 * block into the config.
 */
package unnamed

import kotlinx.coroutines.flow.combine

suspend fun configFlow(
    source: RobotTradingViewModel,
    robotTradingLogic: InvestmentProgressApi,
    regUserFormLogic: ListenerMarker,
    config: RobotTradingInitializer
) {
    combine(
        source.robotState,
        source.tradingState,
        robotTradingLogic.progressState,
        regUserFormLogic.formState,
        config.liveAction.startLiveActionState,
        ::ConfigBlock
    ).bufferConfig(hideExceptionState = false).collect {
        // Only startActionState is replaced here; copy keeps all other config fields as they were.
        config.reduce { copy(startActionState = it.startActionState) }
    }
}
