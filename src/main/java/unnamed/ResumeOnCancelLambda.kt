/*
 * Handles ChannelState cancellation and writer suspension. onCancellation marks the state
 * cancelled and cancels it with the cause found under any chain of CancellationExceptions.
 * suspendWrite resumes the writer at once when it need not wait; otherwise it parks the writer in
 * _writeOp, flushes and returns COROUTINE_SUSPENDED.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

internal fun ChannelState.onCancellation(underlyingException: Throwable?) {
    markCancelled()
    if (underlyingException == null) return
    // Unwraps nested cancellations down to the exception that caused them
    var exception: Throwable = underlyingException
    var current: Throwable = underlyingException
    while (true) {
        if (current is CancellationException) {
            // Cancellations wrapping an IOException cancel with that IOException. A cause-less
            // CancellationException is used as it is, and a self-caused one keeps the original
            // exception.
            if (current == current.cause) break
            val cause = current.cause
            if (cause != null) {
                current = cause
                continue
            }
        }
        exception = current
        break
    }
    cancel(exception)
}

internal fun ChannelState.suspendWrite(ucont: Continuation<Unit>): Any {
    val size = writeSuspensionSize
    outer@ while (true) {
        closed?.let {
            val exception = it.sendException
            // Throws the closed state's send exception, or a copy of it when tryCopyException
            // makes one.
            throw tryCopyException(exception, exception) ?: exception
        }
        if (!shouldSuspendWrite(size)) {
            ucont.resume(Unit)
            break
        }
        val continuation = ucont.intercepted()
        // Publishes the continuation only while the write still has to wait
        while (true) {
            check(_writeOp == null) { "Operation is already in progress" }
            if (!shouldSuspendWrite(size)) continue@outer
            if (!ChannelState.writeOpUpdater.compareAndSet(this, null, continuation)) continue
            // Checks again after publishing and takes the continuation back if room appeared in
            // between, so the writer is not left parked.
            if (!shouldSuspendWrite(size) && ChannelState.writeOpUpdater.compareAndSet(this, continuation, null)) continue@outer
            break@outer
        }
    }
    flush(size)
    return COROUTINE_SUSPENDED
}
