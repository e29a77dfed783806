/*
 * Replaces the selection flow's state with the result of an AccountSelectionUpdater built from the
 * scope, the binding and 2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResumeCoroutineLambda(
    private val flow: AccountSelectionFlow,
    private val binding: AccountSelectionBinding,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow.update(AccountSelectionUpdater(scope, binding, 2))
    }
}
