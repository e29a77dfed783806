/*
 * Holds WorkManager constraint settings, with field-by-field equality, a hash over the same fields
 * and a DEFAULT that requires nothing.
 */
package unnamed
import androidx.work.Constraints.ContentUriTrigger

import androidx.work.NetworkType

class WorkConstraints(
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<ContentUriTrigger>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using is means a subclass instance never equals a base
        // instance.
        if (other == null || this.javaClass != other.javaClass) return false
        val workConstraints = other as WorkConstraints
        if (requiresCharging != workConstraints.requiresCharging) return false
        if (requiresDeviceIdle != workConstraints.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != workConstraints.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != workConstraints.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != workConstraints.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != workConstraints.contentTriggerMaxDelayMillis) return false
        // The URI triggers use Set equality, so their order does not matter.
        return if (requiredNetworkType == workConstraints.requiredNetworkType) contentUriTriggers == workConstraints.contentUriTriggers else false
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 hash, with booleans as 1 or 0. Each Long folds its high 32
        // bits into the low ones with xor and ushr 32, so -1L hashes to 0.
        return ((((((this.requiredNetworkType.hashCode() * 31 + if (this.requiresCharging) 1 else 0) * 31 + if (this.requiresDeviceIdle) 1 else 0) * 31 + if (this.requiresBatteryNotLow) 1 else 0) * 31 + if (this.requiresStorageNotLow) 1 else 0) * 31 + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()) * 31 + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()) * 31 + contentUriTriggers.hashCode()
    }

    companion object {
        @JvmField
        val DEFAULT: WorkConstraints = WorkConstraints(
            NetworkType.NOT_REQUIRED, false, false, false, false,
            -1, -1, emptySet()
        )
    }
}
