/*
 * A suspending function object: invoking it calls resolveDisplayName on its BetViewModel and
 * ignores the scope it is given.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CouponCollectionSuspend(
    val viewModel: BetViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resolveDisplayName()
    }
}
