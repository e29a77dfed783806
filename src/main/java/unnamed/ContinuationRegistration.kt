package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Registers [handler] to run once if the continuation is cancelled (kotlinx's
 * invokeOnCancellation), with the cancellation's cause: InterruptibleSource uses it to interrupt
 * the thread blocked in its read.
 */
fun ContinuationHolder.register(handler: (Throwable) -> Unit) =
    invokeOnCancellation { cause -> handler(cause ?: CancellationException("Continuation cancelled")) }
