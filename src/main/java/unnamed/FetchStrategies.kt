package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState

private suspend fun fetchStrategies(
    activityLifecycle: ActivityLifecycle,
    state: LifecycleState,
    strategies: Flow<SymbolList.MiniStrategies?>,
    fragment: SettingsFragment
) {
    // runWhenState ties strategy collection to the given lifecycle state.
    runWhenState(activityLifecycle, state, StrategyCollectionCoroutine(strategies, null, fragment))
}
