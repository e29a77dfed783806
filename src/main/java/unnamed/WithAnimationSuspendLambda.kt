/*
 * Collects the flow each time the lifecycle reaches the given state and cancels collection when it
 * falls below that state; returns once the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> withAnimation(
  lifecycle: Lifecycle,
  state: Lifecycle.State,
  actionStateFlow: Flow<T>,
  collector: FlowCollector<T>
) {
  lifecycle.repeatOnLifecycle(state) {
    actionStateFlow.collect(collector)
  }
}
