package unnamed

/**
 * The robot's current-investment state (RobotTradingInitializer's state, which its load task
 * updates): the robot's welcome message shows only while the robot is visible or active
 * (emitWelcomeMessageState).
 */
sealed interface OnboardingStateSource

/** The state the initializer starts from: a plain flag (false: nothing shown yet). */
data class BooleanState(val value: Boolean) : OnboardingStateSource

/** The robot is shown. */
object RobotVisibleState : OnboardingStateSource

/** The robot is running. */
object RobotActiveState : OnboardingStateSource
