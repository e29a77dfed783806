package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

// Runs the block in its own child scope while the mutex is held.
suspend fun Mutex.withLockCoroutine(block: suspend CoroutineScope.() -> Unit) {
    lock()
    try {
        // The block's child coroutines finish before unlock runs, even on failure.
        coroutineScope { block() }
    } finally {
        unlock()
    }
}
