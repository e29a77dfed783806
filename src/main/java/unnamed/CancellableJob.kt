/*
 * Ties a FetchJob to the lifecycle callbacks of an ObservableValue. onExecute launches the job's
 * cancelBlock and keeps it as cancellationJob. onCancelled cancels that pending job and starts
 * runBlock unless a run already exists. The job's scope runs on the immediate main dispatcher,
 * with the given context plus a ContextWrapper of its ContextKeys.Key element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class FetchObservableValue(
    context: CoroutineContext,
    timeoutMillis: Long,
    block: FetchFlowBlock,
) : ObservableValue() {

    private var job: FetchJob? = null

    init {
        val c = ContextWrapper(
            context[ContextKeys.Key]
        )
        job = FetchJob(
            factory = this,
            action = block,
            timeoutMillis = timeoutMillis,
            scope = createScope(AppDispatchers.main.immediate + context + c),
            compensation = DispatchFunction(this, 1),
        )
    }

    internal suspend fun runSuspended() {
    }

    override fun onCancelled() {
        super.onCancelled()
        job?.let { job ->
            job.cancellationJob?.cancel(null)
            job.cancellationJob = null
            // The runningJob check means repeated cancellations start runBlock only once.
            if (job.runningJob == null) {
                job.runningJob = job.scope.launchJob { job.runBlock() }
            }
        }
    }

    /**
     * The check throws IllegalStateException if a cancellationJob is still pending, so two calls
     * need an onCancelled between them.
     */
    override fun onExecute() {
        super.onExecute()
        job?.let { job ->
            check(job.cancellationJob == null) { "Cancel call cannot happen without a maybeRun" }
            job.cancellationJob = job.scope.launchJob(AppDispatchers.main.immediate) { job.cancelBlock() }
        }
    }
}
