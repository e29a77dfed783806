/*
 * Holds one log tag built with WorkManager's Logger.tagWithPrefix.
 */
package unnamed
import androidx.work.Logger

internal val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
