/*
 * Tells a work scheduler whether the current NetworkState blocks work whose constraints require
 * NetworkType.METERED; hasConstraint selects that work and isConstrained judges each state, with
 * the metered check applied only from API 26.
 */
package unnamed

import androidx.work.NetworkType
import android.os.Build

class NetworkMeteredConstraintController constructor(
    tracker: ConstraintTracker
) : ConstraintController<NetworkState>(tracker) {
    companion object {
        val TAG = WorkManagerLogger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    public override fun isConstrained(value: NetworkState): Boolean {
        // On API 26 and above the network also has to be metered to count as usable.
        if (Build.VERSION.SDK_INT >= 26) {
            // For example, a connected but unmetered network gives true, so the work counts as
            // constrained.
            return !value.isConnected || !value.isMetered
        } else {
            WorkManagerLogger.getInstance()
            return !value.isConnected
        }
    }

    public override fun hasConstraint(workSpec: WorkSpec2): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }
}
