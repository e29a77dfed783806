package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.dispatch(action: Repository, uiState: FragmentAmountBinding) {
    // Hands this coroutine scope and uiState to the updater that collect receives.
    action.collect(DepositFormUpdater(this, uiState, 1))
}
