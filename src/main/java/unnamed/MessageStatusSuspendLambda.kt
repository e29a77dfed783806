/*
 * Passes the owner, the minimum lifecycle state and a SuspendCollectLambda2 built from the view
 * and view model to CoroutineRunner2.repeatWhileAtLeast.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun MessageStatusSuspendLambda(owner: LifecycleOwner, minState: LifecycleState, view: StatusView, viewModel: SupportFragment) {
    CoroutineRunner2.repeatWhileAtLeast(owner, minState, SuspendCollectLambda2(view, null, viewModel))
}
