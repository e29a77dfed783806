package unnamed

/** The dialog view models' base under the name the account-mode and history view models give it. */
typealias TradingHistoryState = CallbackDelegatingBase

abstract class CallbackDelegatingBase(val callbacks: DismissListener) :
    BaseViewModel() {

    fun notifyCallbacks() {
        // Forwards to the listener passed in at construction.
        callbacks.onDismiss()
    }
}
