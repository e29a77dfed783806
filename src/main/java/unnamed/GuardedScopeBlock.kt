package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] only when [scope] accepts the current job, and always reports the job back once the block ends.
 */
class GuardedScopeBlock(
    private val scope: CoroutineScopeHolder,
    private val jobStatuses: Int,
    private val block: suspend () -> Unit,
) : SuspendLambda(2) {
    override suspend fun invoke(receiver: CoroutineScope) {
        // The job is required because the same job is passed both to the check and to the final
        // handle call.
        val job = receiver.coroutineContext[Job] ?: error("Internal error. coroutineScope should've created a job.")

        if (!scope.scope.check(jobStatuses, job)) return

        // Handle runs in finally so the job is reported even when the block throws or is
        // cancelled.
        try {
            block()
        } finally {
            scope.scope.handle(job)
        }
    }
}
