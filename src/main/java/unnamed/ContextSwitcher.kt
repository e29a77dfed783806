/*
 * Runs a suspending block under a time limit and either throws TimeoutCancellationException or
 * returns null on expiry. Both public entry points hand a TimeoutCoroutine wrapping the caller's
 * continuation to runTimeoutCoroutine. That function registers the timeout with the context's
 * delay and runs the block in the caller's frame. A result comes back directly when the block
 * finishes without suspending; otherwise COROUTINE_SUSPENDED is returned.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun <T> withTimeout(timeout: Long, block: suspend CoroutineScope.() -> T): T {
    val timeMillis = DelaySupport.toDelayMillis(timeout)
    // A non-positive limit fails before any coroutine is created; for example, 0 throws at once.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        runTimeoutCoroutine(TimeoutCoroutine(timeMillis, uCont), block)
    }
}

suspend fun <T> runTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // For a non-positive limit no block runs and the result is null.
    if (timeMillis <= 0L) return null
    // This is held outside the lambda so that the catch can compare it with the exception's
    // coroutine.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            runTimeoutCoroutine(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout of this call yields null; others propagate.
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}

// Schedules the timeout, starts the block undispatched and unwraps the completion state.
fun <U, T : U> runTimeoutCoroutine(coroutine: TimeoutCoroutine<U, T>, block: suspend CoroutineScope.() -> T): Any? {
    val disposableOnTimeout = DelaySupport.getDelay(coroutine.uCont.context)
        .invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.invokeOnCompletion(HandleDisposer(disposableOnTimeout, 0))
    val result: Any? = try {
        @Suppress("UNCHECKED_CAST")
        (block as (CoroutineScope, Continuation<T>) -> Any?).invoke(coroutine, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw from the block is boxed so that it takes the same completion path as
        // a normal result.
        CaughtException(e, false)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val objMakeCompletingOnce = coroutine.makeCompletingOnce(result)
    // This marker means the coroutine cannot complete yet, so the caller suspends.
    if (objMakeCompletingOnce === Callback.marker) {
        return COROUTINE_SUSPENDED
    }
    if (objMakeCompletingOnce is CaughtException) {
        val th = objMakeCompletingOnce.exception
        // Any exception other than this coroutine's own timeout is rethrown. For its own timeout,
        // the block's raw result is used instead.
        if (th !is TimeoutCancellationException || th.coroutine !== coroutine) {
            throw th
        }
        if (result is CaughtException) {
            throw result.exception
        }
        return result
    }
    return Callback.unbox(objMakeCompletingOnce)
}

suspend fun <T> withTimeoutOrNull(timeout: Long, block: suspend CoroutineScope.() -> T): T? {
    return runTimeoutOrNull(DelaySupport.toDelayMillis(timeout), block)
}
