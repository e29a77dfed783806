/*
 * Reports the insufficient-funds deposit screen, then starts deposit timing, which needs
 * depositScreenStarter to be a DepositScreenTimeTracker.
 */
package unnamed

internal suspend fun RobotTradingViewModel.reportInsufficientFunds() {
    screenNavigator.reporter.report(
        event = AnalyticsEvent.SCREEN_WV_DEPOSIT,
        payload = TrackingPayload(screen = TrackingScreen.INSUFFICIENT_FUNDS.value)
    )

    (screenNavigator.depositScreenStarter as DepositScreenTimeTracker).trackDepositScreens()
}
