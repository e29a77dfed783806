package unnamed

/**
 * The main activity's creation work off the main thread: the app's locale is resolved here and
 * applied on the main dispatcher.
 */
class ActivityCreateBackgroundTask(private val activity: MainActivity) {
    suspend fun run() {
        LocaleRefreshContinuation(activity).invokeSuspend()
    }
}
