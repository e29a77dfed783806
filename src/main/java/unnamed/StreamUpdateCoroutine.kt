/*
 * Collects the repository's stream with an icon-text binder built from the scope and the page key
 * holder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun streamUpdate(
    scope: CoroutineScope,
    repository: StreamRepository,
    result: PageKeyHolder
) {
    repository.collectStream(IconTextBinder(scope, result, 2))
}
