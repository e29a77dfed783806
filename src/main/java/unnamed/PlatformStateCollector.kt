package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds a coroutine block that collects [stateFlow] into [block] while the lifecycle
 * of this owner is at least [minState].
 */
internal fun <T> LifecycleOwner.collectWhenStarted(
    minState: Lifecycle.State,
    stateFlow: Flow<T>,
    block: FlowCollector<T>,
): suspend CoroutineScope.() -> Unit = {
    repeatOnLifecycle(minState) { stateFlow.collect(block) }
}
