package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Opens the account activation screen from [target] (RobotChartPresenter.showActivationAccount):
 * the activation screen shown is reported with the screen it was opened from, then the screen is
 * opened, as FlowPresenter.showActivationAccount does from the account screen.
 */
fun DepositScreensHolder.goActivationAccountScreen(target: ChatTarget) {
    reporter.report(AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW, ScreenEventParams(target.value))
    router.navigateTo(screensProvider.screen(ScreenName.ACTIVATION.value), false)
}

/**
 * The unlocked indicators summary's action (RobotChartPresenter.showIndicatorsSummary, experiment
 * on): the indicators come with the activated account, so the account activation screen is opened
 * from the robot investment (reported with [reporter]), then [onDone] runs.
 */
fun DepositScreensHolder.activateIndicators(reporter: ReporterApi, onDone: () -> Unit) {
    reporter.report(AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW, ScreenEventParams(ChatTarget.CURRENT_INVESTMENT.value))
    router.navigateTo(screensProvider.screen(ScreenName.ACTIVATION.value), false)
    onDone()
}

/**
 * The locked summary's action: the indicators selection sheet is opened, reported as
 * IndicatorsViewModel.showIndicatorsScreen does, over the screen below the summary when [closeCurrent]
 * (the summary screen closed first; as the router's clear flag the navigator refuses a sheet). Then [onDone] runs.
 */
fun DepositScreensHolder.goToIndicatorsScreen(closeCurrent: Boolean, reporter: ReporterApi, onDone: () -> Unit) {
    reporter.sendEvent(AnalyticsEvent.INDICATORS_SCREEN_SHOW.toStr(), "null")
    if (closeCurrent) router.exit()
    router.navigateTo(
        dialogScreensProvider.getFragment(IndicatorSelectionFragment::class.java, ScreenName.STRATEGY_SELECTION.value),
        false
    )
    onDone()
}

/** Opens the indicators summary sheet (the unlock screen) whose data the presenter has just emitted. */
fun DepositScreensHolder.goToIndicatorsSummaryScreen() {
    router.navigateTo(screensProvider.screen(ScreenName.INDICATORS_UNLOCK.value), false)
}
