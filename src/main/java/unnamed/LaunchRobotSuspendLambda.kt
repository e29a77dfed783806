/*
 * Suspends on firstMatching over the trading state's app data with a RobotLaunchStep(null).
 */
package unnamed

suspend fun TradingStateCoordinator.launchRobot() =
    firstMatching(tradingState.appData, RobotLaunchStep(null))
