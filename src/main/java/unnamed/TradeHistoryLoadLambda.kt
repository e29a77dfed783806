/*
 * Calls CoroutineRunner2.runLoad with the lifecycle owner and state, plus a TradeHistoryLoadBlock
 * built from the repository, a null argument and the UI state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun TradeHistoryLoadLambda(
    lifecycleOwner: LifecycleOwner,
    state: LifecycleState,
    repository: TradingEvents,
    mutableUiState: TradingHistoryFragment2
) {
    CoroutineRunner2.runLoad(
        lifecycleOwner, state,
        TradeHistoryLoadBlock(repository, null, mutableUiState)
    )
}
