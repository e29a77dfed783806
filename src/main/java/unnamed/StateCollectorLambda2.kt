/*
 * Runs as a one-shot suspend block. It emits a StateActionLambda wrapping action into owner.state,
 * then calls owner.collector.reset() once that emit completes. label records whether the emit has
 * already been started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda2(
    val owner: ScreenQ,
    val action: ScreenAction,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the emit and 1 after it; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any = (create(p1 as CoroutineScope, p2 as Continuation<Any?>?) as
        StateCollectorLambda2).invokeSuspend(Unit)

    /**
     * Builds a fresh instance, so each invocation starts with its own label of 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Unit> =
        StateCollectorLambda2(owner, action, completion) as Continuation<Unit>

    override fun invokeSuspend(result: Any?): Any {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val state = owner.state
                val block = StateActionLambda(action, null)
                label = 1
                // When emit suspends, the caller gets the marker; the later resume re-enters with
                // label 1 and falls through to the reset.
                if (state.emit(block, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when emit returns directly and after a resume.
        owner.collector.reset()
        return Unit
    }
}
