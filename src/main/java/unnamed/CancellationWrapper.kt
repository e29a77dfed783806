package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Thrown by a collector that has what it needs (the first matching value) to stop the upstream
 * flow; [owner] is the collector that threw it, so the code that started the collection catches
 * only its own abort and rethrows any other (kotlinx's internal AbortFlowException, which the copies
 * here cannot reach).
 */
class CancellationWrapper(val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    // Thrown for control flow only: no stack trace is filled in.
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
