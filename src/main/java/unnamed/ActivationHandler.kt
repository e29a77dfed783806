package unnamed

/**
 * A piece of work the app starts after activation (a subscription, a start-up task) and stops
 * when the session ends. [run] is the entry point; by default it runs [start].
 */
interface ActivationHandler {

    suspend fun run() = start()

    suspend fun start() {}

    fun stop()
}
