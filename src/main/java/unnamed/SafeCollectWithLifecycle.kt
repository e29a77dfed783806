package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow with [action] in [owner]'s scope while [owner] is at least [state] (again each
 * time it comes back to it). A failure of the flow or of [action] is logged and ends the collection,
 * not the screen.
 */
fun <T> Flow<T>.safeCollectWithLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            try {
                collect { action(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("SafeCollect", "collection failed", e)
            }
        }
    }
}
