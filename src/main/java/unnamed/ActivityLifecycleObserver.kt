package unnamed

/**
 * Follows the main activity's lifecycle: MainActivity calls each observer the activity component
 * binds from onCreate, onNewIntent, onResume and onDestroy.
 */
interface ActivityLifecycleObserver {
    fun onCreate(activity: MainActivity) {}

    fun onNewIntent(activity: MainActivity) {}

    fun onResume(activity: MainActivity) {}

    fun onDestroy() {}
}
