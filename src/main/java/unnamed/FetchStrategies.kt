/*
 * Wires the settings fragment into strategy collection: the strategies flow is wrapped in a
 * StrategyCollectionCoroutine and handed to runOnLifecycle together with the activity's lifecycle
 * owner and state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleRunner.runOnLifecycle
import unnamed.PartsFragmentSixteen as SettingsFragment

/**
 * Suspends until runOnLifecycle returns; the null second argument goes to the coroutine object
 * unchanged.
 */
suspend fun fetchStrategies(
    activityLifecycle: LifecycleOwner,
    state: LifecycleState,
    strategies: Flow<SymbolList.MiniStrategies?>,
    fragment: SettingsFragment
) {
    // runOnLifecycle ties strategy collection to the given lifecycle state.
    runOnLifecycle(activityLifecycle, state, StrategyCollectionCoroutine(strategies, null, fragment))
}
