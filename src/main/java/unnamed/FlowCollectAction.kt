/*
 * A suspendable block that, on invoke, creates a fresh copy of itself and runs it. The first
 * resume wraps context and action in an ActionHolder and passes it to BannerKt.runInState with the
 * lifecycle owner and state. Setting label to 1 first means a later resume only rethrows a failure
 * and returns Unit.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation

class FlowCollectAction(val flow: LifecycleOwner, val collector: LifecycleState, val context: ActionContext, completion: Continuation<*>?, val action: ActiveRobotInvestmentFragmentBinding) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val holder = ActionHolder(context, null, action)
            label = 1
            if (BannerKt.runInState(flow, collector, holder, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return FlowCollectAction(flow, collector, context, completion, action)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke runs a new instance from create, so label starts at 0 every time.
        return (create(p1 as WorkScope, p2 as Continuation<*>) as FlowCollectAction).invokeSuspend(Unit)
    }
}
