/*
 * Three-argument suspend block with two behaviours chosen by variant, both wrapping a call to
 * proceed on the continuation passed as the first argument. Variant 0 runs the step and, if
 * proceed throws or the resume delivers a failure, raises a receive-failure event on the scope's
 * monitor before rethrowing. Variant 1 creates a child job whose parent is the context's current
 * execution job, registers completion handlers between it and the scope's job, installs it as the
 * execution job, and completes it after the step. savedState carries the outer continuation or the
 * child job across a suspension.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

class GuardedSuspendBlock(
    val scope: LoadState,
    completion: Continuation<Any?>,
    val variant: Int
) : SuspendLambda(3, completion), TriFunction {
    /**
     * This holds the outer continuation on entry. In variant 1 it is replaced by the child job, so
     * the resumed branch can complete that job.
     */
    var savedState: Any? = null
    /**
     * 0 means proceed has not been called yet, and 1 means it has. Any other value on resume
     * throws.
     */
    var label: Int = 0

    override fun invokeSuspend(data: Any?): Any? {
        val state = scope
        return when (variant) {
            // Proceeds and reports a failed step to the monitor before rethrowing
            0 -> {
                val result = SuspendMarker.COROUTINE_SUSPENDED
                val outer: ChatContinuationBase
                var failure: Throwable? = null
                if (label == 0) {
                    ResultChecks.throwOnFailure(data)
                    outer = this.savedState as ChatContinuationBase
                    try {
                        this.savedState = outer
                        this.label = 1
                        // Label becomes 1 before proceed, so a suspended step resumes in the else
                        // branch, which only inspects the delivered result.
                        if (outer.proceed(this) === result) {
                            return result
                        }
                    } catch (th: Throwable) {
                        failure = th
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outer = this.savedState as ChatContinuationBase
                    try {
                        ResultChecks.throwOnFailure(data)
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                // Failures from both the direct call and the resumed result arrive here. The
                // context must be a ResponseContext for the event's response to be read, and the
                // original throwable is rethrown after raising.
                if (failure != null) {
                    val monitor = state.monitor
                    val definition = OwnerLocator.failureEvent
                    val event = ReceiveFailure((outer.context as ResponseContext).response, failure)
                    monitor.raise(definition, event)
                    throw failure
                }
                Unit
            }

            // Runs the step inside a child job tied to the scope's job
            else -> {
                val result = SuspendMarker.COROUTINE_SUSPENDED
                val job: ChildJob
                var failure: Throwable? = null
                if (label == 0) {
                    ResultChecks.throwOnFailure(data)
                    val outer = this.savedState as ChatContinuationBase
                    val parentJob = (outer.context as CaptchaBinding).executionJob
                    job = ChildJob(parentJob)
                    // The scope's context must hold an element under this key, or the !! throws
                    // before the child job is used.
                    val element: CoroutineContext.Element? = state.coroutineContext[AppComponentLocator.jobKey]
                    val handle = (element!! as JobHandle).invokeOnCompletion(JobCompletionHandler(job, 1))
                    job.invokeOnCompletion(HandleAction(handle, 6))
                    try {
                        val ctx = outer.context as CaptchaBinding
                        // The child replaces the context's execution job for the remainder of the
                        // step.
                        ctx.executionJob = job
                        this.savedState = job
                        this.label = 1
                        if (outer.proceed(this) === result) {
                            return result
                        }
                    } catch (th: Throwable) {
                        failure = th
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = this.savedState as ChildJob
                    try {
                        ResultChecks.throwOnFailure(data)
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                if (failure != null) {
                    try {
                        // The child is marked as completing with the failure before it is
                        // rethrown. The finally still calls complete, so the job is finished
                        // whichever way the block exits.
                        job.makeCompleting(FailedState(failure, false))
                        throw failure
                    } finally {
                        job.complete()
                    }
                }
                // On success the child job is completed normally.
                job.complete()
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = scope
        return when (variant) {
            0 -> {
                val outer = p1 as ChatContinuationBase
                // A fresh block is made per call, so label and savedState belong to this run only.
                // The second argument is ignored, and the third is the completion.
                val block = GuardedSuspendBlock(state, p3 as Continuation<Any?>, 0)
                block.savedState = outer
                block.invokeSuspend(Unit)
            }

            else -> {
                val outer = p1 as ChatContinuationBase
                val block = GuardedSuspendBlock(state, p3 as Continuation<Any?>, 1)
                block.savedState = outer
                block.invokeSuspend(Unit)
            }
        }
    }
}
