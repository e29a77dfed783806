package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleRunner.runOnLifecycle as runWhenState
import unnamed.PartsFragmentSixteen as SettingsFragment

suspend fun fetchStrategies(
    activityLifecycle: LifecycleOwner,
    state: LifecycleState,
    strategies: Flow<SymbolList.MiniStrategies?>,
    fragment: SettingsFragment
) {
    // runWhenState ties strategy collection to the given lifecycle state.
    runWhenState(activityLifecycle, state, StrategyCollectionCoroutine(strategies, null, fragment))
}
