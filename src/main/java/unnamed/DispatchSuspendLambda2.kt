package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.dispatch(action: Repository, uiState: FragmentAmountBinding) {
    // Hands this coroutine scope and uiState to the updater that execute receives.
    action.execute(DepositFormUpdater(this, uiState, 1))
}
