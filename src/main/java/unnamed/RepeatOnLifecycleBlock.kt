package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that runs the collection for [source] each time
 * [lifecycle] is at least CREATED.
 */
internal fun repeatOnLifecycleBlock(
    lifecycle: Lifecycle,
    source: UpdateSource
): suspend CoroutineScope.() -> Unit = {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Cancelled below CREATED and restarted on each return to it.
        source.collect()
    }
}
