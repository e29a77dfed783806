package unnamed

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * Knows the main activity while it exists (the websocket service asks it to stop the background
 * services, notifications open its class). It follows the activity as one of its lifecycle
 * observers; the reference is weak so a destroyed activity is not kept.
 */
class MainActivityProvider : ActivityLifecycleObserver {

    private var current: WeakReference<Activity>? = null

    /** The main activity, or null before it is created and after it is destroyed. */
    val activity: Activity?
        get() = current?.get()

    /** The main activity as a context (null when there is none). */
    val context: Context?
        get() = activity

    override fun onCreate(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onNewIntent(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onDestroy() {
        val live = current?.get()
        if (live == null || live.isFinishing || live.isChangingConfigurations || live.isDestroyed) {
            current = null
        }
    }
}
