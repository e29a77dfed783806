package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Marks the flows [FlowBuilder] makes: flows whose block checks cancellation at each emit. */
internal interface FlowMarker

/**
 * The collector a [FlowBuilder] block (and an [InvokeBlock]) emits to, kotlinx's SafeCollector:
 * hands each value to [collector], first checking that the collecting coroutine is still active
 * and that the block emits on the dispatcher it was collected on ([collectContext]; a block that
 * switched dispatchers would emit on another thread, which a flow must not). After a downstream
 * failure, or once [release]d, it takes no more values.
 */
internal class ScopedCoroutine<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {

    private var failure: Throwable? = null
    private var released = false

    override suspend fun emit(value: T) {
        failure?.let { throw IllegalStateException("Flow exception transparency is violated: a previous emit failed", it) }
        check(!released) { "Flow collector is used after the flow completed" }
        val emitContext = currentCoroutineContext()
        emitContext.ensureActive()
        check(emitContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
            "Flow invariant is violated: flow was collected in $collectContext, but emission happened in " +
                "$emitContext. Use flowOn to change the dispatcher of a flow."
        }
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            failure = e
            throw e
        }
    }

    /** Ends this collector when the flow's block has finished (FlowBuilder's name). */
    fun release() {
        released = true
    }

    /** Ends this collector when the block has finished (InvokeBlock's name). */
    fun finish() = release()
}
