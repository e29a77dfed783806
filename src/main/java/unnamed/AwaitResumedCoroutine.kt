package unnamed

import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

suspend fun HostFragment.awaitResumed() {
    // Runs the block once the view lifecycle is at least RESUMED
    viewLifecycleOwner.lifecycle.withResumed {
        // The launch only starts handleResumed; awaitResumed does not wait for it.
        CrashManager.launch { handleResumed() }
    }
}
