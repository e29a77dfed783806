/*
 * Runs as a suspend block that hands its coroutine scope, item and view to a LimitSwitchAction. It
 * then suspends on repository.submit with that action until the submit completes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ViewModelLaunchLambda(
    val item: FlowBlock,
    val view: ProfitLimitFragment,
    completion: Continuation<Any?>?,
    val repository: ItemSource
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds 0 before submit and 1 after resuming; other values throw.
     */
    var label: Int = 0

    // Scope handed to create(); read when the body starts.
    var capturedScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(
        p1 as CoroutineScope, p2 as Continuation<Any?>?
    ) as ViewModelLaunchLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Unit> =
        ViewModelLaunchLambda(item, view, completion, repository).also { it.capturedScope = value } as Continuation<Unit>

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultKt.throwOnFailure(result)
            val targetScope = capturedScope as CoroutineScope
            val collector = LimitSwitchAction(targetScope, item, view, 4)
            label = 1
            // Returning the marker ends this pass; the resume arrives with label 1 and just checks
            // the result.
            if (repository.submit(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result)
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
