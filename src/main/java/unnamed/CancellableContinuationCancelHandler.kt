package unnamed

/**
 * Cancels [continuation] with the cancellation cause of the job this handler is attached to.
 */
class CancellableContinuationCancelHandler(
    @JvmField val continuation: ContinuationHolder
) : BasePropertyHolder() {
    override fun onCancellation(cause: Throwable?) {
        val exception = continuation.getContinuationCancellationCause(getJobHandle())
        // A reusable continuation may keep the cause for later; then nothing else is done here
        var postponed = false
        if (continuation.isReusable) {
            val dispatchedContinuation = continuation.dispatched as DispatchedContinuation<*>
            val stateUpdater = DispatchedContinuation.bLE4rX7T6TeJWntvYAOqJUXNHFf
            // Loops until a compare-and-set lands on the state it just read; a concurrent change
            // restarts the read.
            retry@ while (true) {
                val state = stateUpdater.get(dispatchedContinuation)
                if (state == ContinuationMarkers.claimed) {
                    // A claimed continuation takes the cause over
                    while (true) {
                        if (stateUpdater.compareAndSet(dispatchedContinuation, ContinuationMarkers.claimed, exception)) {
                            postponed = true
                            break@retry
                        }
                        // The state left the claimed marker, so the whole decision is taken again
                        // from a fresh read.
                        if (stateUpdater.get(dispatchedContinuation) !== ContinuationMarkers.claimed) continue@retry
                    }
                } else if (state !is Throwable) {
                    // Otherwise the held state is cleared
                    while (true) {
                        if (stateUpdater.compareAndSet(dispatchedContinuation, state, null)) break@retry
                        // Another thread replaced the state, so clearing is retried against the
                        // new value.
                        if (stateUpdater.get(dispatchedContinuation) !== state) continue@retry
                    }
                } else {
                    // A cause already stored in the state means cancellation is handled by that
                    // holder.
                    postponed = true
                    break
                }
            }
        }
        // When the cause was handed to the dispatched continuation, cancelling here as well would
        // act twice.
        if (postponed) return
        // Cancel the continuation with the cause
        continuation.setCancellationCause(exception)
        // Only non-reusable continuations are finished here
        if (!continuation.isReusable) continuation.cancelResume()
    }
}
