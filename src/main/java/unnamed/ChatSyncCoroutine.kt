package unnamed

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * The stochastic chart's data job (StochIndicatorChart.onChartInit launches it once): combines the
 * indicator in use (a new one picked: ChartStreams.secondaryValues) and the chart's asset and
 * collects the result until cancelled.
 */
class ChatSyncCoroutine(
    val receiver: StochIndicatorChart
) {

    /**
     * Each emission from either provider, after both have emitted once, triggers a resync;
     * collection ends only on cancellation.
     */
    suspend fun chatSync() =
        receiver.currentIndicatorProvider.secondaryValues.combine(
            receiver.chartAssetProvider.currentAssetId
        ) { _, _ ->
            receiver.syncState()
        }
            .collect()

}
