/*
 * Hands repeatInState the lifecycle, the state and an InStateCollector built from host, handler
 * and flow, within this LaunchScope.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun LaunchScope.callSuspendLambda(
    uiState: ObservedLifecycle,
    provider: LifecycleState,
    host: CollectionHost,
    handler: CollectionHandler,
    exts: LastNavigationInstructionFlow,
) {
    repeatInState(uiState, provider, InStateCollector(host, handler, null, exts))
}
