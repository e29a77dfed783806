package unnamed

/**
 * A piece of work the app starts once the user is signed in (a subscription, a poller, a
 * reporter) and stops when the session ends. [run] is the entry point; by default it runs
 * [start], which runs the hooks below. A handler overrides [run], [start] or the one hook that
 * names its work; the others do nothing.
 */
interface ActivationHandler {

    suspend fun run() = start()

    suspend fun start() {
        syncAppData()
        handleActivation()
        activate()
        reportState()
        execute()
    }

    suspend fun syncAppData() {}

    suspend fun handleActivation() {}

    suspend fun activate() {}

    suspend fun reportState() {}

    suspend fun execute() {}

    /** Stops the work (cancels its jobs). */
    fun stop()
}
