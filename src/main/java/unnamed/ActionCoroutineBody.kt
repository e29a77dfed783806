/*
 * Collects the repository through a ResumableBranchLambda given 18, the calling coroutine scope
 * and the list view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.invokeAction(repository: Repository, instructionItem: ListViewModel) {
    repository
        .collect(
            ResumableBranchLambda(
                18,
                this,
                instructionItem,
            ),
        )
}
