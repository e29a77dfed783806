/*
 * Collects a source flow either directly in the caller's coroutine or through the path inherited
 * from OnboardingService. collect takes the direct route only for capacity -3, and only when
 * merging this.context with the caller's context leaves that context unchanged or keeps its
 * dispatcher. In every other case it defers to super.collect. Both the direct route and emit end
 * in collectInternal, which subclasses implement.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

public abstract class ChannelFlowCollector(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflowMode,
    @JvmField val sourceFlow: UpstreamFlow
) : OnboardingService(context, capacity, onBufferOverflow) {


    final override suspend fun collect(collector: FlowCollector<Any?>) {

        // Capacity -3: try to collect directly when the contexts allow it
        if (capacity == -3) {
            val collectContext = coroutineContext
            // If folding this.context with ContextCombiner gives false, the contexts are joined
            // with plus, so elements of this.context replace same-keyed ones; otherwise
            // combineContexts merges them.
            val newContext = when {
                !this.context.fold(false, ContextCombiner) -> collectContext + context
                else -> combineContexts(collectContext, context, false)
            }

            // Nothing differs, so collection runs in place with no context switch.
            if (newContext == collectContext) {
                return collectInternal(collector)
            }
            val dispatcherKey = ContextKeys.dispatcherKey
            // Only non-dispatcher elements differ, so the context is switched without
            // redispatching to another thread.
            if (newContext[dispatcherKey] == collectContext[dispatcherKey]) {
                // SubscriberAdapter and DirectCollector instances pass through as they are; any
                // other collector is wrapped together with the caller's coroutineContext.
                val collector = if (collector is SubscriberAdapter || collector is DirectCollector)
                    collector
                else ContextPreservingCollector(collector, coroutineContext)

                withUndispatchedContext(newContext, collector, threadContextCount(newContext)) {
                    collectInternal(it)
                }
                return
            }
        }
        // Reached for any other capacity, or when the dispatcher would change.
        return super.collect(collector)
    }

    /**
     * Wraps the producer scope in SubscriberAdapter so that collectInternal can emit into it like
     * any collector.
     */
    final override suspend fun emit(value: ProducerScope<*>) {
        collectInternal(SubscriberAdapter(value))
    }

    abstract suspend fun collectInternal(collector: FlowCollector<Any?>)

    final override fun toString(): String = "$sourceFlow -> ${super.toString()}"
}
