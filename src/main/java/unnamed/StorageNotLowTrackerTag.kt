/*
 * Holds a default index of 0 and a private log tag built by WorkManagerLogger.
 */
package unnamed

abstract class StorageNotLowTrackerTag {
    companion object {
        const val DEFAULT_INDEX = 0

        private val TAG = WorkManagerLogger.makeLogTag("StorageNotLowTracker")
    }
}
