/*
 * Collects the given flow with a CollectLambda bound to scope and fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CollectSuspendLambda(scope: CoroutineScope, source: CollectableFlow, fragment: BaseWebFragment) {
    source.collect(CollectLambda(scope, fragment, 4))
}
