package unnamed

import kotlinx.coroutines.flow.flow

suspend fun appDataRefresh(owner: RobotTradingViewModel2) {
    // Suspends for as long as the robot trading flow keeps emitting.
    owner.robotTrading.flow.collect(
        RobotObserver(owner, 0)
    )
}
