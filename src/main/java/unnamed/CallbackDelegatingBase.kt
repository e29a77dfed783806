package unnamed

abstract class CallbackDelegatingBase(val callbacks: DismissListener) :
    BaseViewModel() {

    fun notifyCallbacks() {
        // Forwards to the listener passed in at construction.
        callbacks.onDismiss()
    }
}
