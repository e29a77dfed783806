/*
 * Bridges a callback-based call to a Kotlin suspend call. The caller's continuation is taken from
 * the last argument, a cancellable suspension enqueues the call with a ResumeHandler,
 * CancelHandler cancels the call if the coroutine is cancelled, and exceptions are passed back
 * through that same continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Adapts the call and suspends the caller's continuation (the last argument) until the call completes.
 */

internal class SuspendingCallAdapter(
    converter: Converter,
    filter: Filter,
    extender: Extender,
    private val delegate: CallAdapter
) : BaseCallAdapter(converter, filter, extender) {


    /**
     * Returns either the call's result or the coroutine-suspended marker from
     * startCoroutineUninterceptedOrReturn.
     */
    override fun invokeSuspendCall(method: RequestMethod, params: Array<out Any?>): Any? {
        val call = delegate.adapt(method) as SuspendableCall
        @Suppress("UNCHECKED_CAST")
        val continuation = params[params.size - 1] as Continuation<Any?>
        return try {
            val await: suspend () -> Any? = {
                suspendCancellableCoroutine<Any?> { cancellable ->
                    cancellable.invokeOnCancellation(CancelHandler(call))

                    // Enqueued after the cancellation handler is registered, so a cancel always
                    // reaches the call.
                    call.enqueue(ResumeHandler(cancellable))
                }
            }
            await.startCoroutineUninterceptedOrReturn(continuation)
        } catch (e: Exception) {
            // The exception is raised inside a suspend lambda run on the caller's continuation
            // rather than thrown here directly.
            val rethrow: suspend () -> Nothing = { e.suspendAndThrow() }
            rethrow.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    private class CancelHandler(
        private val call: SuspendableCall,
    ) : CompletionHandler {

        /**
         * The cause is ignored, and any cancellation cancels the call.
         */
        override fun invoke(cause: Throwable?) {
            call.cancel()
        }
    }
}
