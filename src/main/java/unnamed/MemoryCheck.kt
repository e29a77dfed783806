package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the device is not short of memory (the system's low-memory flag is off), as the platform
 * page reports it (ReportEvent.LOW_MEMORY) before its web trading room loads; true when the system
 * gives no memory state.
 */
fun hasEnoughMemory(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return !memoryInfo.lowMemory
}
