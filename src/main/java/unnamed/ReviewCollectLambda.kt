/*
 * Launches a coroutine in the receiver scope that renders each flow value into chartView through
 * chartFragment, but only while the lifecycle is active enough.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> CoroutineScope.reviewCollect(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    chartView: ChartView,
    chartFragment: ChartFragment,
    flow: Flow<T>,
) {
    launch {
        // Collect only while the lifecycle is at least in minActiveState
        lifecycle.repeatOnLifecycle(minActiveState) {
            // Each return to minActiveState starts a new collection, so a cold flow replays from
            // its start.
            flow.collect { chartFragment.render(chartView, it) }
        }
    }
}
