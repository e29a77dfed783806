package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class RobotProgressFlow(robotTrading: RobotTrading, progressDataProviderBase: InvestmentProgressApi) {

    /**
     * The direction of the robot's trade (its wire value, "call" or "put") while a run is on and a
     * trade is in progress, else null; repeats dropped. Built once, when the object is constructed,
     * so every read of progressFlow returns the same flow instance.
     */
    val progressFlow = run {
        val intermediateFlow = combine(
            robotTrading.enabled,
            robotTrading.robotBalance,
            progressDataProviderBase.progressStateFlow,
        ) { running, direction, inProgress -> if (running && inProgress) direction.value else null }
        intermediateFlow.distinctUntilChanged()
    }
}
