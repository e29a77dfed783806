/*
 * A suspend lambda, written as a state machine, that runs one service call. invoke builds a fresh
 * copy through create, which stores the coroutine scope in result, and then starts invokeSuspend.
 * The first pass passes a ServiceCallLambda to the service. The second pass only checks the
 * resumed value for failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InvokeSuspendLambda(
    @JvmField val service: UnlockService,
    completion: Continuation<Any?>?,
    @JvmField val owner: AbstractPasswordFragment
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @JvmField
    var state = 0

    /**
     * In state 0, result holds the scope put there by create. The suspended marker is returned
     * when execute suspends, and Unit is returned once the call has finished.
     */
    public override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(value)
                val scope = result as CoroutineScope
                val call = ServiceCallLambda(scope, owner, 2)
                // The state moves to 1 before the call. A later resume then enters the failure
                // check instead of issuing the service call again.
                state = 1
                if (service.execute(call, this) === suspended) {
                    return suspended
                }
            }
            // On resume, a failed result is rethrown here. Otherwise the lambda completes with
            // Unit.
            1 -> ResultKt.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each invocation gets its own instance with the given completion, so the state of separate
     * runs is never shared.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = InvokeSuspendLambda(service, completion, owner)
        lambda.result = value
        return lambda
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as InvokeSuspendLambda).invokeSuspend(Unit)

    @JvmField
    var result: Any? = null
}
