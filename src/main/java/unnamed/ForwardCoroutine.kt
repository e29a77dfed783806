package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

// Suspending block that runs the stream collector on this host whenever it reaches the given state.
fun LifecycleHost.forward(
    state: LifecycleState,
    channel: EventStream,
    source: BaseAssetSelectionBottomSheet
): suspend TaskScope.() -> Unit = {
    runWhenState(state, RecyclerSheetSuspendLambda(channel, null, source))
}
