/*
 * Lets a subclass handle only the activity lifecycle events it needs, since every callback here
 * has an empty default body.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Abstract, so it is only used through a subclass that overrides the callbacks it cares about.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
