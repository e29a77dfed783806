/*
 * Passes each emitted chart range, including null, to updateChartRange.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PlatformChartContainerFragment.collectChartRange(
    lifecycle: Lifecycle,
    lifecycleState: Lifecycle.State,
    flow: Flow<ChartRangeDataModel?>
) {
    // Collects only while the lifecycle is at least lifecycleState, and restarts on re-entering
    // it.
    lifecycle.repeatOnLifecycle(lifecycleState) {
        flow.collect { chartRange -> updateChartRange(chartRange) }
    }
}
