/*
 * Passes the given coroutine scope to the presenter's placeBet and suspends until it returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendingRepositoryAction(
    private val viewModel: Presenter,
) {
    suspend fun run(originalRepository: CoroutineScope) {
        viewModel.placeBet(originalRepository)
    }
}
