package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda4(
    val lifecycle: LifecycleHost,
    val state: LifecycleState,
    val host: ActivationHost,
    val collector: PlatformChartContainerFragment,
) {

    // Runs the collect block of [host] into [collector] through repeatOnLifecycle for [state].
    suspend fun CoroutineScope.invoke() {
        // The collect block restarts each time the lifecycle re-enters state and is cancelled on
        // leaving it.
        lifecycle.repeatOnLifecycle(state, CollectBlock(host, null, collector))
    }
}
