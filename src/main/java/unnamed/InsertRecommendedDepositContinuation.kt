/*
 * Passes update a ProfileEditUpdater made from the scope, the fragment and 9.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun Api.insertRecommendedDepositContinuation(scope: CoroutineScope, viewHolder: ProfileEditFragment) {
    update(ProfileEditUpdater(scope, viewHolder, 9))
}
