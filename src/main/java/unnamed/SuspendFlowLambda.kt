/*
 * Runs a two-argument suspend lambda that builds a FlowCollectLambda from the params and session.
 * It passes that block, together with the lifecycle owner, the lifecycle state and this
 * continuation, to wdBoDot0AKwvKzhwq.TC7R5KhnwsRgRXdBnY1Wc9Om6e. Label 1 is set before that call,
 * so a resume after suspension goes straight to finishing with Unit.
 */
package unnamed

import kotlin.Unit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendFlowLambda(@JvmField val repository: LifecycleOwner, @JvmField val mapper: LifecycleState, @JvmField val params: xEYSTH4BiqpXiQN, completion: Continuation<Any?>?, @JvmField val session: Session) : SuspendLambdaBase(2, completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {

    // 0 = first run, 1 = resumed after suspension
    @JvmField
    var label: Int = 0

    override fun DdxAW9gXcAgDW8dIZ6547YcMwq7a(result: Any?): Any? {
        val suspended = mknXfmvpYQ6mZczbN0tgvz0kTwA.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
                val block = FlowCollectLambda(params, null, session)
                label = 1
                // Only the exact suspension marker makes this step return early; any other result
                // falls through to Unit.
                if (wdBoDot0AKwvKzhwq.TC7R5KhnwsRgRXdBnY1Wc9Om6e(repository, mapper, block, this) === suspended) {
                    return suspended
                }
            }
            1 -> wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope?, p1: Continuation<Any?>?): Any? {
        return (nRfzMOEHwTyNEIaYApZIxIqdOtE(scope, p1) as SuspendFlowLambda).DdxAW9gXcAgDW8dIZ6547YcMwq7a(Unit)
    }

    override fun nRfzMOEHwTyNEIaYApZIxIqdOtE(scope: Any?, p1: Continuation<Any?>?): Continuation<Any?> {
        // Copies keep every captured field but ignore the scope argument, which the body never
        // reads.
        return SuspendFlowLambda(repository, mapper, params, p1, session)
    }

}
