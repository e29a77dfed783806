/*
 * Runs the block with the fragment once the owner reaches at least the given lifecycle state,
 * suspending until then.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun loadWebView(lifecycleOwner: LifecycleOwner, lifecycleState: LifecycleState, loadWebView: SuspendActionBlock, fragment: ActivationStepsFragment) {
    lifecycleOwner.whenStateAtLeast(lifecycleState) {
        loadWebView(fragment)
    }
}
