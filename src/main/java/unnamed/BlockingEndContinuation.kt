/*
 * Finishes a blocking run held by a BlockingStateHolder. On resumption it swaps the holder's state
 * for the final result, then wakes the parked thread or fails the waiting continuation. A failure
 * that is not a cancellation also cancels the parent job, and the holder's disposable is always
 * disposed at the end.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class BlockingEndContinuation(
    private val target: BlockingStateHolder
) : Continuation<Unit> {

    override val context: CoroutineContext = if (target.parentJob != null) BlockingTrampoline + target.parentJob else BlockingTrampoline

    override fun resumeWith(result: Result<Unit>) {
        // On failure the stored state is the exception; on success it is Unit.
        val newState: Any = result.exceptionOrNull() ?: Unit
        var before: Any?
        // Store the final state only while a waiting thread, a continuation or this continuation is held
        do {
            before = target.state
            // Any other state ends the call here, with no waking, cancelling or disposing.
            if (!(before is Thread || before is Continuation<*> || before == this)) {
                return
            }
        } while (!BlockingStateHolder.stateUpdater.compareAndSet(target, before, newState))
        when (before) {
            is Thread -> {
                ThreadParking.current().unpark(before)
            }
            is Continuation<*> -> {
                val exception = result.exceptionOrNull()
                // A waiting continuation is resumed only on failure; on success nothing resumes it
                // here.
                exception?.let { before.resumeWith(Result.failure(it)) }
            }
        }
        if (result.isFailure && result.exceptionOrNull() !is CancellationException) {
            target.parentJob?.cancel(null)
        }
        target.disposable?.dispose()
    }
}
