/*
 * Reads a buffered source in repeated batches on the delegate's channel. Each collected object is
 * added to the given request data, and its index is recorded on a shared batch counter. use closes
 * the source once the loop ends or throws.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import okio.BufferedSource

private suspend fun ChannelScopeDelegate.collect(
    parentCoroutineContext: CoroutineContext,
    nonTerminalChannels: BufferedSource,
    cache: HttpRequestData,
) {
    nonTerminalChannels.use {
        // If the parent context has no Job, the null-safe check counts as active, so only the
        // source or the counter can end the loop.
        val batchCounter = BatchCounter()
        // Stop when the source closes, the parent job is cancelled or the counter goes negative.
        while (
            nonTerminalChannels.isOpen &&
            parentCoroutineContext[Job]?.isActive != false &&
            batchCounter.count > -1
        ) {
            channel.collectAsyncCatching(1) {
                rawCollect(batchCounter, nonTerminalChannels, cache)
                    .value
                    .collectIndexed { index, apiObject ->
                        batchCounter.globalCounter = index
                        add(cache, apiObject)
                    }
            }
        }
    }
}
