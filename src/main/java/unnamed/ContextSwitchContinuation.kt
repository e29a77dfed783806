package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits everything this flow produces into [flow], producing in a scope whose context is
 * [parentScope]'s context plus this flow's own context.
 */
suspend fun PublisherFlow.collectContextSwitch(
        parentScope: CoroutineScope,
        flow: FlowCollector<Any?>
    ) = (parentScope.coroutineContext + context)
        .let(::CoroutineContextKey)
        .let { scope -> produceChannel(scope) }
        .let { channel -> emitAllFromChannel(flow, channel, true) }
