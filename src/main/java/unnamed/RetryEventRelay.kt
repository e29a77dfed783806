package unnamed

/** Listener that emits a unit on [RetryEventBus] for every retry notification. */
class RetryEventRelay(
    private val retryEventBus: RetryEventBus
) : RetryListener {

    /**
     * Each retry emits exactly one Unit.
     */
    override fun onRetry() {
        retryEventBus.onRetry(Unit)
    }
}
