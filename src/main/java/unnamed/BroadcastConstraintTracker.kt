package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Abstract class for broadcast receiver constraint trackers.
 */
internal abstract class BroadcastConstraintTracker(context: Context, taskExecutor: TaskExecutor) : ConstraintTracker(context, taskExecutor) {
    private val receiver = TrackerReceiver(this, 1)

    /**
     * Subscribe to any broadcasts needed for in your IntentFilter.
     */
    abstract fun createIntentFilter(): IntentFilter

    /**
     * Called when a broadcast is received.
     */
    abstract fun onReceive(intent: Intent)

    override fun startTracking() {
        WorkManagerLogger.get()
        ConstraintTrackerTags.tag
        // The same receiver instance is registered here and unregistered in stopTracking, so both
        // calls must pass this one field.
        appContext.registerReceiver(receiver, createIntentFilter())
    }

    override fun stopTracking() {
        WorkManagerLogger.get()
        ConstraintTrackerTags.tag
        // Unregistering a receiver that is not registered throws, so this must only follow a
        // matching startTracking.
        appContext.unregisterReceiver(receiver)
    }
}
