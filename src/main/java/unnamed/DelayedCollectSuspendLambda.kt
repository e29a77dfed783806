/*
 * Builds a collect action for the fragment, passing 0, and has the repository run it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun delayedCollectSuspendLambda(
    scope: CoroutineScope,
    repository: ScopedRepository,
    source: SupportFragment
) {
    val action = collectAction(scope, source, 0)
    repository.runCollect(action)
}
