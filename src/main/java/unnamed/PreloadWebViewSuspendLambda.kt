/*
 * Runs a two-argument suspend lambda as a resumable state machine. invoke builds a fresh copy
 * through create, which stores the scope argument in value, and then runs invokeSuspend. On its
 * first pass, that method collects flow into a DepositFormUpdater built from the scope and holder.
 * label records that collection has started, so a resume after suspension only checks the result
 * and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

class PreloadWebViewSuspendLambda(
    val flow: FormStateFlow,
    completion: CoroutineContinuation?,
    val holder: FragmentDepositProgressBinding,
) : SuspendLambdaBase(2, completion), Function2<CoroutineWorkScope, CoroutineContinuation, Any?> {
    // 0 = not started yet, 1 = resumed after collect suspended
    var label: Int = 0
    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val f = DepositFormUpdater(value as CoroutineWorkScope, holder, 0)
                // label is set before collect so that, if collect suspends, the later resume takes
                // branch 1 and does not collect again.
                label = 1
                if (flow.collect(f, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: CoroutineWorkScope, p2: CoroutineContinuation): Any? {
        // Each call runs on a new instance, so label and value never carry over between
        // invocations.
        return (create(p1, p2) as PreloadWebViewSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val lambda = PreloadWebViewSuspendLambda(flow, completion, holder)
        lambda.value = value
        return lambda
    }
}
