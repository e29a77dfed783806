/*
 * Runs a WebFragmentCollector for the fragment under the owner's lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class SuspendLambdaLauncher(
    private val owner: LifecycleOwner,
    private val state: LifecycleState,
    private val collector: Collector,
    private val fragment: BaseWebFragment
) {
    /**
     * Restarts the block each time the owner reaches the state, cancels it when the owner drops
     * below it, and suspends until the owner is destroyed.
     */
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(state, WebFragmentCollector(collector, fragment))
    }
}
