/*
 * Suspend lambda that ignores its CoroutineScope argument and calls action() on the
 * IndicatorRequest.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda5(
    private val scope: IndicatorRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.action()
    }
}
