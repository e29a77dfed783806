/*
 * Runs a suspend lambda as a two-state machine. State 0 wraps the flow and binding in a
 * CollectFlowBlock and passes it, with the lifecycle owner and state, to
 * CoroutineRunner2.showErrorHint, using itself as the continuation. State 1 runs when that call
 * resumes and finishes. invoke starts a fresh copy built by create, so each call keeps its own
 * label.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspendLambda3(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleState: LifecycleState,
    private val flow: FetchSourceHolder,
    continuation: Continuation<CollectFlowSuspendLambda3>,
    private val binding: BaseHintFragment,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run and 1 once the runner call has started; any other value
     * throws.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any {
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val source = CollectFlowBlock(
                    this.flow,
                    null,
                    this.binding,
                )
                // Set before the call, so when the runner resumes this continuation, invokeSuspend
                // takes the state 1 branch.
                this.label = 1
                val res = CoroutineRunner2.showErrorHint(
                    lifecycleOwner = this.lifecycleOwner,
                    state = lifecycleState,
                    block = source,
                    continuation = this,
                )
                // A suspended marker is passed up so the caller waits; otherwise the call finished
                // at once and the lambda returns Unit.
                return if (res === CoroutineSingletons.COROUTINE_SUSPENDED) res else Unit
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<Any?>)
            as CollectFlowSuspendLambda3)
            .invokeSuspend(Unit)

    /**
     * The value argument is ignored, and only the captured owner, state, flow and binding carry
     * over to the copy.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        CollectFlowSuspendLambda3(
            lifecycleOwner = this.lifecycleOwner,
            lifecycleState = this.lifecycleState,
            flow = this.flow,
            continuation = continuation as Continuation<CollectFlowSuspendLambda3>,
            binding = this.binding,
        )
}
