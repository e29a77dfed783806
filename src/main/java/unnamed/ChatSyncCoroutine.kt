package unnamed

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Combines the receiver's two providers and collects the result until cancelled.
 */
class ChatSyncCoroutine(
    val receiver: StochIndicatorChart
) {

    /**
     * Each emission from either provider, after both have emitted once, triggers a resync;
     * collection ends only on cancellation.
     */
    suspend fun chatSync() =
        receiver.currentIndicatorProvider.value.combine(
            receiver.chartAssetProvider.value.asFlow()
        ) { _, _ ->
            receiver.syncState()
        }
            .collect()

}
