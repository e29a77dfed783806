package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/**
 * RobotTradingInitializer's load task: from its start on, the current investment's state follows
 * the robot: RobotActiveState while a run is on (its flag, or the trading
 * panel's run in progress), RobotVisibleState
 * otherwise (the robot shown, idle). The initializer's starting BooleanState(false) stands only
 * until the first values arrive.
 */
class RobotTradingLoadTask(
    private val robotTrading: RobotTrading,
    private val investmentProgress: InvestmentProgressApi,
    @Suppress("UNUSED_PARAMETER") loadChartHistoryUseCase: ListenerMarker,
    private val initializer: RobotTradingInitializer,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        combine(robotTrading.enabled, investmentProgress.progressState) { running, betOpen ->
            if (running || betOpen) RobotActiveState else RobotVisibleState
        }.collect { initializer.stateFlow.value = it }
    }
}
