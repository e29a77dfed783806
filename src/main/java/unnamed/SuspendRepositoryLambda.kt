/*
 * Collects the repository into a UiStateBinder built from the given scope and fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun loadSource(repository: Repository, scope: CoroutineScope, sourceId: AssetLoadingFragment) {
    val block = UiStateBinder(12, scope, sourceId)
    repository.collect(block)
}
