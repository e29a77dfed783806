/*
 * Collects the repository with a RefreshLauncher that receives the caller's coroutine scope and
 * the refresh owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendedBindingCoroutine(
    private val repository: Repository,
    private val requestScope: RefreshOwner,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        repository.collect(
            RefreshLauncher(scope, requestScope, 0)
        )
    }

}
