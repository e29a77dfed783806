package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitWelcomeMessageState(
    `$robotViewModel`: RobotViewModel,
    `$this$launchInAndroidX`: FlowCollector<Boolean>,
    `$it`: Boolean,
    states: OnboardingStateSource,
) {
    // The robot counts as shown in the visible or active state; in any other state the welcome
    // message is hidden.
    val shouldShowRobot = states is RobotVisibleState || states is RobotActiveState
    val shouldShowWelcomeMessage = `$it`
        && `$robotViewModel`.experimentEnabled
        && shouldShowRobot
    // a shown message is emitted once, a hidden one twice
    val times = if (shouldShowWelcomeMessage) 1 else 2
    repeat(times) {
        `$this$launchInAndroidX`.emit(shouldShowWelcomeMessage)
    }
}
