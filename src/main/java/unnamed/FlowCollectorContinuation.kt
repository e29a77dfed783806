/*
 * Runs the lifecycle-bound collection step of a fragment as a suspend lambda with a small state
 * machine. On its first run it builds a FlowCollectBlock over the flow and the handler. It then
 * passes that block to CoroutineRunner2.runWhileInState with the lifecycle owner and the target
 * state, and resumes once that call completes.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectorContinuation(
    @JvmField val dispatcher: LifecycleOwner,
    @JvmField val config: LifecycleState,
    @JvmField val scope: Flow<*>,
    continuation: Continuation<Unit>?,
    @JvmField val handler: AbstractForgotPasswordFragment,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var state = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // state 0 starts the inner block, state 1 is the resume after it has finished
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val inner = FlowCollectBlock(
                    scope,
                    null,
                    handler
                )
                // The state is advanced before the call, so a resume after suspension enters
                // branch 1 instead of starting the block again.
                state = 1
                if (CoroutineRunner2.runWhileInState(
                        dispatcher, config, inner, this
                    ) === suspended
                ) {
                    // Returning the suspension marker hands control back to the caller, and the
                    // continuation re-enters invokeSuspend when the block finishes.
                    return suspended
                }
            }

            1 -> ResultKt.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each invocation creates a fresh instance for the given continuation and starts it with Unit
     * as the initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (
                create(p1 as CoroutineScope, p2 as Continuation<Unit>) as FlowCollectorContinuation
                ).invokeSuspend(Unit)
    }

    override fun create(p1: Any?, continuation: Continuation<*>): Continuation<*> {
        return FlowCollectorContinuation(dispatcher, config, scope, continuation as Continuation<Unit>, handler)
    }
}
