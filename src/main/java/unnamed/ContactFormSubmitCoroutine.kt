/*
 * Picks one of three actions from AppDataRepository state. A disabled repository shows account
 * activation, an enabled one with an active event channel signals totalState, and any other case
 * reports SCREEN_WV_DEPOSIT and tracks deposit screens.
 */
package unnamed

public suspend fun ContactFormSubmitCoroutine(
    gc: AccountAlertPresenter
): Unit {
    val isEnabled: Boolean = gc.appDataRepository.isEnabled.value
    val t: FlowPresenterContract = gc.accountCallbacks
    if (isEnabled) {
        val appDataRepository: AppDataRepository = gc.appDataRepository
        val eventChannel: WebSocketState? = appDataRepository.eventChannel.value
        // A null channel counts as not connected, so it falls through to the deposit tracking
        // branch.
        val isConnected: Boolean = if (eventChannel != null) isEventActive(eventChannel) else false
        if (isConnected) {
            appDataRepository.totalState.send(Unit)
        } else {
            val gc: FlowPresenter = t as FlowPresenter
            val feature: AnalyticsEvent = AnalyticsEvent.SCREEN_WV_DEPOSIT
            val screenTrackingData: ScreenEventParams = ScreenEventParams(TrackingScreen.ACCOUNT.value)
            gc.reporter.track(feature, screenTrackingData)
            val depositScreenTimeTracker: DepositScreenTimeTracker = gc.depositScreenStarter as DepositScreenTimeTracker
            depositScreenTimeTracker.trackDepositScreens()
        }
    } else {
        (t as FlowPresenter).showActivationAccount()
    }
}
