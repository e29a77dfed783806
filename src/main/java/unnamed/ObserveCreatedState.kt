/*
 * Runs collectWhileCreated while the fragment's view is at least CREATED, cancelling it once
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun TradingRobotFragment.observeCreatedState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectWhileCreated(this)
    }
}
