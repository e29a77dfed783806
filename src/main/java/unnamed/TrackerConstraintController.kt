package unnamed

import androidx.work.NetworkType
import android.os.Build

/** Checks the battery, charging, network or storage constraint that [type] selects. */
internal class TrackerConstraintController : ConstraintController {
    val type: Int

    constructor(tracker: BatteryChargingTracker) : super(tracker) {
        // A charging tracker always uses type 1.
        type = 1
    }

    constructor(tracker: ConstraintTracker, type: Int) : super(tracker) {
        this.type = type
    }

    fun negate(b: Boolean) = !b

    fun isNetworkConstrained(value: NetworkState) = with(value) {
        if (this@TrackerConstraintController.type == 2) {
            // For type 2 on API 26 and above, a network must also be validated. For other network
            // types, a metered network counts as constrained.
            if (Build.VERSION.SDK_INT >= 26) !connected || !validated
            else !connected
        } else !connected || metered
    }

    override fun hasConstraint(workSpec: WorkSpec) = with(type) {
        when {
            this == 0 -> workSpec.constraints.isBatteryNotLow
            this == 1 -> workSpec.constraints.isCharging
            this == 2 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
            this == 3 ->
                with(workSpec.constraints.requiredNetworkType) {
                    // Temporarily unmetered counts only from API 30.
                    this == NetworkType.UNMETERED ||
                            Build.VERSION.SDK_INT >= 30 && this == NetworkType.TEMPORARILY_UNMETERED
                }
            else -> workSpec.constraints.isStorageNotLow
        }
    }

    override fun constraintSatisfied(value: Any?) = with(type) {
        if (this == 2 || this == 3)
            isNetworkConstrained(value as NetworkState)
        else negate(value as Boolean)
    }
}
