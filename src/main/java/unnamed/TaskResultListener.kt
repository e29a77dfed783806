/*
 * Bridges a Play Services task into a waiting continuation, resuming it with a FailureResult on
 * error or the raw result on success, or cancelling it.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class TaskResultListener(
    private val continuation: CancellableJob<Any?>,
) : TaskListener, OnCompleteListener<Any> {
    override fun onFailure(exception: Exception) {
        val failure = FailureResult(exception)
        continuation.resume(failure)
    }

    override fun onComplete(task: Task<Any>) {
        val exception = task.exception
        // Exception is checked first, so a failed task never reaches the cancel branch.
        if (exception != null) {
            val failure = FailureResult(exception)
            continuation.resume(failure)
        } else if (task.isCanceled) {
            continuation.cancelWithCause(null)

        } else {
            val result = task.result
            continuation.resume(result)
        }

    }
}
