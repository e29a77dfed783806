package unnamed

/** The listener a presenter on a CallbackDelegatingBase (InstructionListSavePresenter) tells when its sheet goes away. */
typealias PresenterCallbacks = DismissListener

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
