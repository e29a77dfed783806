/*
 * Suspends for as long as the view model's deeplink manager's runWithScope call runs.
 */
package unnamed

suspend fun collectDeeplinks(flow: RobotTradingViewModel) {
    flow.deeplinkManager.runWithScope()
}
