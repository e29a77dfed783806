package unnamed

/**
 * The batching analytics reporter: the main activity tells it when the app's session opens
 * (onStart) and stops (onStop).
 */
interface NisyReporter {
    fun reportOpen()

    fun reportStop()
}
