/*
 * Emits whether the welcome message should show. It requires shown, the robot experiment to be
 * enabled, and states to be a robot visible or robot active state, and emits true once when all
 * three hold and false twice otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitWelcomeMessageState(
    robotViewModel: RobotViewModel,
    collector: FlowCollector<Boolean>,
    shown: Boolean,
    states: OnboardingStateSource,
) {
    val shouldShowRobot = states is RobotVisibleState || states is RobotActiveState
    val shouldShowWelcomeMessage = shown
        && robotViewModel.experimentEnabled
        && shouldShowRobot
    // a shown message is emitted once, a hidden one twice
    val times = if (shouldShowWelcomeMessage) 1 else 2
    repeat(times) {
        collector.emit(shouldShowWelcomeMessage)
    }
}
