package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner as I3uMxugJOk9iiD9HVTXg1

/**
 * Binds the status view to the view model only while the lifecycle is at least minState.
 */
suspend fun MessageStatusSuspendLambda(owner: I3uMxugJOk9iiD9HVTXg1, minState: LifecycleState, view: StatusView, viewModel: SupportFragment) {
    CoroutineRunner2.repeatWhileAtLeast(owner, minState, SuspendCollectLambda2(view, null, viewModel))
}
