/*
 * Collects the flow into the binding collector each time the owner reaches the given state, and
 * cancels collection whenever it falls below.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun repeatOnLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    state: LifecycleState,
    flow: Flow<*>,
    collector: FragmentBinding
){
    lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect(collector)
    }
}
