/*
 * Suspend function object that, when invoked with a coroutine scope, has the repository execute a
 * ResumableBranchLambda built from 19, that scope and the observer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AssetRefreshLambda(
    private val repository: AssetRepository, private val observer: BaseLanguageChangeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.execute(ResumableBranchLambda(19, scope, observer))
    }
}
