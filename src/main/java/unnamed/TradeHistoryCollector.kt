/*
 * Starts trade history collection tied to a lifecycle. On its first run it wraps the repository
 * and error handler in DelayedActionLambda2. It then passes that wrapper to runWithLifecycle
 * together with the source and target state. invoke makes a fresh copy through create and starts
 * it, so every launch begins with label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle.State as LifecycleState

class TradeHistoryCollector(
    val source: LifecycleHost,
    val target: LifecycleState,
    val repository: TradeHistoryRepository,
    completion: Continuation<Any?>,
    val onError: PartsFragmentEleven
) : SuspendLambdaBase(2, completion), Function2<LaunchScope, Continuation<Any?>, Any?> {
    /**
     * label is the resume point: 0 before starting, 1 once runWithLifecycle has been called.
     */
    var label: Int = 0

    /**
     * State 0 starts collection; state 1 is the resume after runWithLifecycle suspended, which
     * rethrows a failure it is resumed with.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                val flowSource = DelayedActionLambda2(this.repository, null, onError)
                // label is set before the call so that a later resume goes to state 1 instead of
                // starting the collection again.
                label = 1
                if (BannerKt.runWithLifecycle(this.source, this.target, flowSource, this) ==
                    COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }

            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both states end here with Unit, either when runWithLifecycle returns without suspending
        // or when it resumes successfully.
        return Unit
    }

    override fun invoke(coroutineScope: LaunchScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as TradeHistoryCollector).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return TradeHistoryCollector(this.source, this.target, this.repository, completion, this.onError)
    }
}
