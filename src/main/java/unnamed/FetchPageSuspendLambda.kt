/*
 * Runs a one-step coroutine that turns the presenter's refresh events into a flow and hands them
 * to a DepositPresenterCollector through runStep. It returns Unit once that step completes, either
 * directly or after resumption.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FetchPageSuspendLambda(
    val holder: BaseDepositPresenter,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>?, Any?> {
    /**
     * 0 before runStep and 1 after resumption; other values throw.
     */
    var label: Int = 0

    // Resumes at the step stored in label.
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = IntrinsicsJvm.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val collectTap = FlowOps.asFlow(holder.events.refresh)
                val tap = DepositPresenterCollector(holder, 3)
                // label is set before the call so that a suspended runStep resumes in case 1,
                // which only rethrows a failure and returns Unit.
                this.label = 1
                if (collectTap.runStep(tap, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * create makes a new instance for each call, so every invocation starts at label 0.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? =
        (create(p1, p2) as FetchPageSuspendLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return FetchPageSuspendLambda(holder, completion)
    }
}
