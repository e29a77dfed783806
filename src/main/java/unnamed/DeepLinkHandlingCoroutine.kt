/*
 * Awaits the loading state within the activity's timeout, then routes the intent's data, which may
 * be null, using the back-press callback.
 */
package unnamed

suspend fun deepLinkHandling(activity: MainActivity) {
    val appDataRepository = activity.appDataRepository
    appDataRepository.isLoading.awaitState(MainActivity.stateTimeoutMillis) { it }
    IntentRouter(activity).apply {
        backPressCallback = activity.backPressCallback
        data = activity.intent?.data
    }.route()
}
