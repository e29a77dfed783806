/*
 * Turns a Publisher into a flow by reading its items through a StreamRequest subscriber and
 * passing each one to a collector. When the requested context names a dispatcher other than the
 * collector's, collect hands the work to a separate producing scope and re-emits from its channel.
 * Otherwise the items are read on the caller's coroutine. collectPublisher asks for items in
 * batches whose size comes from capacity and the overflow policy.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PublisherFlow<T> constructor(
    @JvmField val publisher: Publisher<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        val collectContext = coroutineContext
        val newDispatcher = context[CoroutineDispatcher]
        // another dispatcher is requested: produce in a separate scope and re-emit from there
        if (newDispatcher != null && newDispatcher != collectContext[CoroutineDispatcher]) {
            // emitAll forwards items from the channel that produceImpl returns, and coroutineScope
            // returns only after its child coroutines finish.
            coroutineScope { collector.emitAll(produceImpl(this + context)) }
            return
        }
        collectContext + context
        collectPublisher(collector)
    }

    override suspend fun subscribeAndCollect(scope: ProducerScope<T>) {
        // The producer scope is passed as the collector, so the same receive loop fills the
        // producer's channel.
        collectPublisher(SubscriberAdapter(scope))
    }

    suspend fun collectPublisher(collector: FlowCollector<T>) {
        val requestSize = getRequestSize()
        val subscriber = StreamRequest<T>(capacity, onBufferOverflow, requestSize)
        // a registered context injector cannot be applied and fails here
        if (contextInjectors.isNotEmpty()) {
            throw NullPointerException()
        }
        publisher.subscribe(subscriber)
        var count = 0L
        try {
            while (true) {
                // A null from receive ends the loop through the elvis break.
                subscriber.receive()?.let {
                    coroutineContext.ensureActive()
                    collector.emit(it)
                    // After each full batch the count resets and one more batch is requested. With
                    // a request size of 64, the 64th item triggers a request for 64 more.
                    if (++count == getRequestSize()) {
                        count = 0L
                        subscriber.subscription.request(subscriber.requestSize)
                    }
                } ?: break
            }
        } finally {
            // This runs on normal end, on cancellation and when emit throws, so the subscription
            // is always cancelled.
            subscriber.subscription.cancel()
        }
    }

    // capacity -2 takes the default capacity, 0 requests one item, Int.MAX_VALUE requests everything
    fun getRequestSize(): Long =
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // Under SUSPEND, capacity 0 gives a request size of 1 and capacity 10 gives 10. Any
            // other overflow policy requests Long.MAX_VALUE.
            when (capacity) {
                -2 -> ChannelDefaults.DEFAULT_CAPACITY.toLong()
                0 -> 1L
                Int.MAX_VALUE -> Long.MAX_VALUE
                else -> capacity.toLong().also { check(it >= 1L) }
            }
        } else {
            Long.MAX_VALUE
        }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        PublisherFlow(publisher, context, capacity, onBufferOverflow)
}
