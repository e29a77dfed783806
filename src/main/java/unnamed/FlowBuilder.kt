package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow that runs [block] on a collector wrapping the downstream collector
 * whenever the flow is collected from.
 */
internal class FlowBuilder<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : Flow<T>, FlowMarker {

    override suspend fun collect(collector: FlowCollector<T>) {
        // The wrapper captures the collecting coroutine's context for this collection only.
        val flowCollector = ScopedCoroutine(collector, coroutineContext)
        try {
            flowCollector.block()
        } finally {
            // Released in finally, so cleanup runs even when block throws or collection is
            // cancelled.
            flowCollector.release()
        }
    }
}
