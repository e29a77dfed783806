package unnamed

import android.app.Activity

/**
 * Follows the main activity's lifecycle: MainActivity calls each observer the activity component
 * binds from onCreate, onNewIntent, onResume and onDestroy, with itself.
 */
interface ActivityLifecycleObserver {
    fun onCreate(activity: Activity) {}

    fun onNewIntent(activity: Activity) {}

    fun onResume(activity: Activity) {}

    fun onDestroy() {}
}
