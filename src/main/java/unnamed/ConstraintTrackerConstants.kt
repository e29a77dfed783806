/*
 * Holds a NONE value of zero and calls makeLogTag for ConstraintTracker once.
 */
package unnamed

abstract class ConstraintTrackerConstants {
    companion object {
        @JvmField
        val NONE = 0

        init {
            WorkManagerLogger.makeLogTag("ConstraintTracker")
        }
    }
}
