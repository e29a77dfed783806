package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] into [collector] each time [owner] reaches [minState], stopping when it drops below.
 */
suspend fun <T> collectOnLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<T>,
    collector: FlowCollector<T>
) {
    // Suspends until the owner is destroyed; collection is cancelled below minState and restarted
    // from scratch on re-entry.
    owner.repeatOnLifecycle(minState) {
        flow.collect(collector)
    }
}
