/*
 * Switches to Dispatchers.Main.immediate, then hands lifecycle, state, block and the caller's
 * scope to runWhileInState.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.collectWhileInState(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // the block runs on the immediate main dispatcher
    withContext(Dispatchers.Main.immediate) {
        // Passes the outer receiver, not withContext's own scope.
        runWhileInState(lifecycle, state, this@collectWhileInState, block)
    }
}
