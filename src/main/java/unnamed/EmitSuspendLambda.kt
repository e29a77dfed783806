/*
 * Collects every value from upstream inside the given scope, passing each to a collector built
 * around sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EmitSuspendLambda(
    private val upstream: Flow<Any?>,
    private val sink: ListPresenter,
) {

    suspend operator fun invoke(instance: CoroutineScope) {
        upstream.collect(ResumableBranchLambda(13, instance, sink))
    }
}
