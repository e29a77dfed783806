/*
 * Implements a two-argument suspending lambda as a state machine that hands a
 * ViewModelLaunchLambda to CoroutineRunner.runInScope with the owner and the lifecycle state, then
 * completes with Unit. invoke builds a fresh instance through create and starts it at label 0.
 * Label 1 handles the resume that follows if runInScope suspended.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ViewBindingCoroutine(
    val state: LifecycleState,
    val owner: LifecycleOwner,
    val binding: FlowBlock,
    val fragment: ProfitLimitFragment,
    continuation: Continuation<Any?>?,
    val onViewInflated: ViewInflatedCallback
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // A failed result is rethrown before any work starts.
                ResultChecks.throwOnFailure(result)
                val viewModelLaunchLambda = ViewModelLaunchLambda(this.binding, this.fragment, null, this.onViewInflated)
                // The label is advanced before the call, so a later resume enters branch 1 and
                // does not launch a second time.
                this.label = 1
                if (CoroutineRunner.runInScope(this.owner, this.state, viewModelLaunchLambda, this) === suspended) {
                    return suspended
                }
            }
            // Resumed after runInScope suspended, so only its result's failure needs checking.
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        return ViewBindingCoroutine(this.state, this.owner, this.binding, this.fragment, continuation, this.onViewInflated)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The scope argument is cast but create does not use it; each call starts a new instance
        // at label 0.
        return (create(scope as CoroutineScope, continuation as Continuation<Any?>) as ViewBindingCoroutine).invokeSuspend(Unit)
    }
}
