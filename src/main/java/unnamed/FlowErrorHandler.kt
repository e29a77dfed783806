package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * What a [CatchingFlow] does with its upstream's failure. The main activity's network-state flow
 * builds it as kind 1 with no continuation: the failure is logged and the flow ends there, so the
 * activity's scope goes on.
 */
class FlowErrorHandler<T>(private val kind: Int, private val continuation: Continuation<*>?) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(collector: FlowCollector<T>, e: Throwable) {
        Log.w(TAG, "flow failed (handler $kind)", e)
    }

    private companion object {
        const val TAG = "FlowErrorHandler"
    }
}

/**
 * Collects [flow] into [collector] and gives back the upstream's failure, or null when it
 * completed. A failure thrown by [collector] itself (downstream), and the cancellation of the
 * collecting coroutine, are thrown on, not returned.
 */
suspend fun <T> collectCatching(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        flow.collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        if (e === downstream || isCancellationCause(e)) throw e
        if (downstream == null) return e
        if (e is CancellationException) {
            downstream.addSuppressed(e)
        } else {
            e.addSuppressed(downstream)
            throw e
        }
        throw downstream
    }
    return null
}

/** Whether [e] is the collecting coroutine's own cancellation (not a failure of the flow). */
private suspend fun isCancellationCause(e: Throwable): Boolean {
    val job = coroutineContext[Job]
    if (job == null || !job.isCancelled) return false
    return e is CancellationException
}
