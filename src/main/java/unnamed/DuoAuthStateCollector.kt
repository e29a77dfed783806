/*
 * Starts copying an upstream flow into a shared flow, choosing how from which strategy the
 * receiver is. The eager strategy collects at once, and the lazy one first waits on the shared
 * flow's subscription counter. Any other strategy turns the counter into a command flow that
 * drives a CommandHandler.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun RequestFactory.collectDuoAuthState(
    upstream: Flow<Any?>,
    sharedFlow: MutableSharedFlow<Any?>,
    initialValue: Any?
) {
    when {
        this === DispatcherSet.Eagerly -> upstream.collect(sharedFlow)
        this === DispatcherSet.Lazily -> {
            val subscriptionCount = (sharedFlow as AbstractSharedFlow).getSubscriptionCounter()
            // Collection starts only after this wait returns, so no upstream values are pushed
            // into the shared flow before then.
            awaitFirst(subscriptionCount, SubscriptionCollector(null))
            upstream.collect(sharedFlow)
          }
        else -> {
            val flow = sharedFlow as AbstractSharedFlow
            // Creates the subscription counter on first use, under the flow's lock
            val counter = synchronized(flow) {
                flow.subscriptionCounter ?: SubscriptionCounter(flow.collectorCount).also {
                    flow.subscriptionCounter = it
                }
            }
            // Consecutive equal commands are dropped, so the handler only sees changes in what the
            // strategy asks for.
            collectWith(
                dropRepeats(this.create(counter)),
                CommandHandler(upstream, sharedFlow, initialValue, null)
            )
        }
    }
}
