package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The robot's current investment in progress (ComponentProvider case 25 builds it over the robot,
 * the chart's position and the progress store): whether the robot's trading is in progress, the
 * trading panel's state the robot reads (true while its run loops).
 */
class InvestmentProgressApi(
    val robotTrading: RobotTrading,
    val chartPosition: ChartPosition,
    val progressRepository: ProgressRepository
) {
    /** True while the robot's run loops. */
    val progressState: StateFlow<Boolean> = robotTrading.isTradeInProgress

    /** The same state, under the name the robot's progress flow reads. */
    val progressStateFlow: StateFlow<Boolean> get() = progressState
}
