package unnamed

/** After the main activity is created: once the app's data has loaded, the intent's deep link is routed. */
class ActivityCreateTask(private val activity: MainActivity) {
    suspend fun run() {
        deepLinkHandling(activity)
    }
}
