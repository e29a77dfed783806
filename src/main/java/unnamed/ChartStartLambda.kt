/*
 * Suspend lambda that calls initialize(true) on the holder's logoutManager and ignores its scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChartStartLambda(
    private val holder: DepositScreenVisibilityUseCase,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.logoutManager.initialize(true)
    }
}
