package unnamed

/**
 * Base app data source class
 */
abstract class AppDataSource(
    val appData: TokenUseCoordinator
) {

    /**
     * Shared delay of one second, in milliseconds, for subclasses.
     */
    protected val delay: Long = 1000L

    /** [delay] as the start reads it: the least time its route waits from the start (SdkInitCoroutine). */
    val delayMs: Long get() = delay

    /**
     * Load initial data
     */
    abstract suspend fun loadData(): Boolean

    /**
     * Runs the given block as the observation loop for this source; whether it ran (the start reads
     * it as having a connection, SdkInitCoroutine).
     */
    abstract suspend fun observe(block: suspend (Any?) -> Unit): Boolean

    /**
     * Refreshes the data source
     */
    abstract suspend fun refresh()
}
