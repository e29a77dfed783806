package unnamed

/**
 * Each time the main activity resumes: once it is ready, the navigation state and the app language
 * are brought in step and the trading notifications restarted.
 */
class ActivityResumeTask(private val activity: MainActivity) {
    suspend fun run() {
        activity.LocaleSyncContinuation()
    }
}
