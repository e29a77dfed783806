/*
 * Runs a block in a scope that wraps both the coroutine scope and a channel; a failure in the
 * block either cancels that channel or propagates.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ScopedBlockSuspendLambda(
    private val isSupervisor: Boolean,
    private val job: DataChannel,
    private val block: suspend CoroutineScope.() -> Unit,
    private val parentJob: LaunchDispatcher?
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // In supervisor mode the channel is first attached to the caller's Job; a context without
        // a Job makes the non-null assertion throw.
        if (isSupervisor)
            (job as DataChannelImpl).attachTo(scope.coroutineContext[Job]!!)
        val wrappedScope = ChannelScopeDelegate(scope, job)
        try {
            block.invoke(wrappedScope)
        } catch (throwable: Throwable) {
            // Without a dispatcher or on the shared one the failure cancels the channel, otherwise it propagates
            if (parentJob == DispatcherConstants.sharedDispatcher || parentJob == null) {
                (job as DataChannelImpl).cancel(throwable)
            } else {
                throw throwable
            }
        }
    }
}
