/*
 * Runs a suspend task repeatedly while a lifecycle owner stays at least in a given state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ScopedLaunch(
    val source: LifecycleOwner,
    val minState: Lifecycle.State,
    val scope: CoroutineScope,
    val task: suspend CoroutineScope.() -> Unit,
) {

    suspend fun run() {
        // Restarts the task on each entry to minState, cancels it below, and suspends until
        // destroyed.
        source.repeatOnLifecycle(minState) { task(this) }
    }
}
