package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Starts the app-data updaters (pollers, subscriptions) once the socket is ready: [start] starts
 * every updater it was given, each in its own coroutine, after [ReadyToStartUpdatersProvider]
 * says they may run; [startAppDataUpdater] starts one more the same way (the trade panel's assets
 * poller). [state] is where the socket's connection events are posted.
 */
/**
 * The updaters' starter the session reset (AppStartupOrchestrator) restarts after the app's own
 * ([AppDataUpdatersStarter]): one more of the same kind, over the updaters it is given.
 */
typealias ActivityAppDataUpdatersStarter = AppDataUpdatersStarter

open class AppDataUpdatersStarter(
    val state: ConnectionStateRelay,
    val handlers: Set<ActivationHandler>,
    private val readyToStartUpdatersProvider: ReadyToStartUpdatersProvider,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + DispatcherHolder.dispatcher)

    private val started = mutableMapOf<ActivationHandler, Job>()

    /** Starts every updater once the socket is ready; an updater already running is left running. */
    fun start() {
        handlers.forEach { startAppDataUpdater(it) }
    }

    /** Starts [updater] once the socket is ready, unless it runs already (a restart stops it first). */
    fun startAppDataUpdater(updater: ActivationHandler) {
        synchronized(started) {
            if (started[updater]?.isActive == true) return
            started[updater] = scope.launch {
                readyToStartUpdatersProvider.awaitReady()
                // run() is the handler's entry point (ActivationHandler): AppStartupTask and
                // VerificationReporter override it; by default it runs start().
                updater.run()
            }
        }
    }

    /** Stops every updater started here (the session ended). */
    fun stop() {
        synchronized(started) {
            started.forEach { (updater, job) ->
                job.cancel()
                updater.stop()
            }
            started.clear()
        }
    }
}
