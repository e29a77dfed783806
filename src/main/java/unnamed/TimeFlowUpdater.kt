package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the app's server time ([AppDataRepository.sessionStateFlow]) up to date: the server's
 * time-sync pushes over the trading socket ("timeSync", epoch milliseconds), each saved as it
 * comes. The session reset (AppStartupOrchestrator) starts it after each reset; one collector runs
 * at a time, so a later start while it runs returns at once.
 */
class TimeFlowUpdater(private val appData: AppDataRepository) {

    private val collecting = AtomicBoolean(false)

    /** Saves each time-sync push's time until the caller's coroutine is cancelled. */
    suspend fun saveTimeOnClockUpdate() {
        // Only the app's request helper reaches the socket's service; without it there is nothing to follow.
        val requests = appData.safeRequests as? SafeRequestsImpl ?: return
        if (!collecting.compareAndSet(false, true)) return
        try {
            requests.service.value.observeCurrentTime().collect { push ->
                if (push.name == TIME_SYNC) appData.sessionStateFlow.value = push.toCommon()
            }
        } finally {
            collecting.set(false)
        }
    }

    private companion object {
        const val TIME_SYNC = "timeSync"
    }
}
