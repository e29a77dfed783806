/*
 * Routes a withdraw action. If the app data flag is off, it shows a dialog bound to
 * checkKYCDetails. If the flag is on, a connected socket gets Unit on the total state channel, and
 * otherwise the withdraw screen opens.
 */
package unnamed


class WithdrawScreenCollector(private val viewModel: AlertDialogPresenter) {

    suspend fun collect() {
        with(viewModel) {
            if ((appDataRepository.isEnabled.value)) {
                with(appDataRepository) {
                    val listener = eventChannel.value as WebSocketState?
                    if (listener != null && listener.isConnected) totalState.send(
                        Unit
                    )
                    else {
                        // Reached when the socket state is null or not connected, and the event is
                        // logged before navigating.
                        val callbacks = accountCallbacks as AccountCallbacksImpl
                        callbacks.analytics.logEvent(AnalyticsEvent.SCREEN_WV_WITHDRAW, null)
                        callbacks.navigator.openWithdrawScreen()
                    }
                }
            } else showAlertDialogUseCase.show(
                ActionDialogModel(this::checkKYCDetails),
                null,
                null
            )
        }
    }
}
