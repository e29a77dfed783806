/*
 * Opens the trading options instruction: it records an analytics event, sets the title from the
 * trading-options string, then navigates to the instruction screen with clearTop off.
 */
package unnamed

suspend fun TradingOptionsController.openTradingOptionsSuspend() {
    analytics.track(
        AnalyticsEvent.OPEN_INSTRUCTION,
        TrackingEvent(ChatTarget.TRADING_OPTIONS.value)
    )
    titleState.obtainEvent(
        stringState.getValue(OptionKind.TradingOptions),
        StringResources.main_option_title
    )
    val dialogScreens = navigator.dialogScreensProvider as DialogFragmentRegistry
    navigator.router.navigate(
        dialogScreens.getFragment(
            ProfileFragment::class.java,
            ScreenName.INSTRUCTION.value
        ),
        clearTop = false
    )
}
