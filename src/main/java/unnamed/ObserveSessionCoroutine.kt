/*
 * Launches a coroutine that collects session into collector; repeatOnLifecycle cancels collection
 * when owner drops below state and restarts it when state is reached again.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects [session] into [collector] each time [owner] reaches [state]
 * */
fun CoroutineScope.observeSession(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    session: SessionSource,
    collector: SessionCollector
) = launch {
    owner.repeatOnLifecycle(state) {
        session.collect(collector)
    }
}
