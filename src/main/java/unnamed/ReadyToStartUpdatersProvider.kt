package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Tells the app-data updaters they may start: the socket executor calls [startUpdaters] when the
 * socket opens; the updaters wait in [awaitReady] until then.
 */
class ReadyToStartUpdatersProvider {
    private val ready = MutableStateFlow(false)

    /** Whether the updaters may run. */
    val isReady: StateFlow<Boolean> = ready

    fun startUpdaters() {
        ready.value = true
    }

    /** Suspends until [startUpdaters] was called. */
    suspend fun awaitReady() {
        ready.first { it }
    }
}
