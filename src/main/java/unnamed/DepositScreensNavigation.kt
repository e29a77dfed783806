package unnamed

/**
 * Opens the account activation screen from [target] (RobotChartPresenter.showActivationAccount):
 * the activation screen shown is reported with the screen it was opened from, then the screen is
 * opened, as FlowPresenter.showActivationAccount does from the account screen.
 */
fun DepositScreensHolder.goActivationAccountScreen(target: ChatTarget) {
    reporter.report(AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW, ScreenEventParams(target.value))
    router.navigateTo(screensProvider.screen(ScreenName.ACTIVATION.value), false)
}
