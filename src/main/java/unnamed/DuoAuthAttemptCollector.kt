/*
 * Collects every value of this flow with a DashboardViewUpdater built from the scope, binding and
 * index 2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun Flow<*>.collectDuoAuthAttempt(
    coroutineScope: CoroutineScope,
    binding : ShimmerItemBinding
) {
    collect(DashboardViewUpdater(coroutineScope, binding,2))
}
