/*
 * Runs a FilterAssetsSuspendLambda over scope, block and flow whenever the owner reaches the given
 * lifecycle state, and cancels it when the owner drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeFilteredAssets(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    scope: ScopeContext,
    flow: UnavailableTradingFragment,
    block: AssetTransform
) {
    lifecycleOwner.repeatOnLifecycle(
        state = state,
        block = FilterAssetsSuspendLambda(scope, null, block, flow)
    )
}
