package unnamed

/** The listener a presenter on a CallbackDelegatingBase (InstructionListSavePresenter) tells when its sheet goes away. */
typealias PresenterCallbacks = DismissListener

/** The listener the account-mode view model hands its base (told when its screen goes away). */
typealias ClearGlobalClearStateListener = DismissListener

/** The account selection's callbacks under the name the robot's trading panel (RobotTradingPanelViewModel) takes them by. */
typealias AccountSelectionCallbacks = DismissListener

/** The trading-time sheet's callbacks (TradingAssetViewModel's base), told when the sheet goes away. */
typealias TradingAssetCallback = DismissListener

/**
 * What a dialog's view model tells its screen's owner when the dialog goes away: [onDismiss]
 * when it is dismissed, [onCancel] when the user cancels it, [close] when it is closed. Cancel
 * and close dismiss unless the listener handles them apart.
 */
interface DismissListener {
    fun onDismiss()

    fun onCancel() = onDismiss()

    fun close() = onDismiss()
}
