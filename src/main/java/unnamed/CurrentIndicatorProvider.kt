package unnamed

/**
 * The robot's current indicator, which the trading-asset selector is built with. Its readers'
 * members (flow, secondaryValues, appData, value) and its source (RobotIndicatorProvider) are not
 * written yet: none of those readers is in the build.
 */
class CurrentIndicatorProvider
