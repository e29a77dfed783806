/*
 * Passes activity resume and start callbacks to the shared tracker. It counts started activities
 * and sends ON_START to the tracker's registry after a stop.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class ActivityResumeCallbacks(
    private val tracker: AppLifecycleTracker,
) : ActivityLifecycleAdapter() {

    override fun onActivityPostResumed(activity: Activity) {
        tracker.onResumed()
    }

    override fun onActivityPostStarted(activity: Activity) {
        // The first started activity after a stop dispatches ON_START once
        if (++tracker.startedCount == 1 && tracker.wasStopped) {
            tracker.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START)
            // Clearing the flag stops later starts from sending ON_START again until wasStopped is
            // set back to true.
            tracker.wasStopped = false
        }
    }
}
