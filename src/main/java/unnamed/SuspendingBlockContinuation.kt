package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

// Coroutine block that runs [DepositBlock] through [repeatInState] for the given host and state.
fun suspendingBlock(
    host: LifecycleHost,
    state: LifecycleState,
    repository: DepositRepository,
    collector: DepositCollector
): suspend LaunchScope.() -> Unit = {
    repeatInState(host, state, DepositBlock(repository, null, collector))
}
