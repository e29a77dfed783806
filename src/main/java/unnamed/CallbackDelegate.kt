/*
 * Forwards each of the six RegistrationCallback events unchanged to the wrapped callback.
 */
package unnamed

class CallbackDelegate(baseRegistrationCallback: RegistrationCallback) : RegistrationCallback {

    /**
     * Fixed at construction; every override calls it directly with no extra logic.
     */
    @JvmField
    val callback = baseRegistrationCallback

    override fun onRegistered() {
        callback.onRegistered()
    }

    override fun onUnregistered() {
        callback.onUnregistered()
    }

    override fun onStarted() {
        callback.onStarted()
    }

    override fun onStopped() {
        callback.onStopped()
    }

    override fun onCancelled() {
        callback.onCancelled()
    }

    override fun onFinished() {
        callback.onFinished()
    }
}
