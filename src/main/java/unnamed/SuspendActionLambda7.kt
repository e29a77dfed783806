/*
 * A suspend lambda that, run in a coroutine scope, collects an action flow with a collector built
 * from that scope and a launch view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class SuspendActionLambda7(val service: ActionFlow, completion: Continuation<Any?>?, val handler: LaunchAppViewModel) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    /**
     * On the first call, label becomes 1 and collection starts, and the suspension marker is
     * returned if it suspends. On resumption, label is 1, so a failed result is rethrown;
     * otherwise it finishes with Unit.
     */
    override fun invokeSuspend(o: Any): Any? {
        val s = scope as CoroutineScope
        if (label == 0) {
            label = 1
            val r = service.collect(ResumableBranchLambda(22, s, handler), this)
            if (r === COROUTINE_SUSPENDED) return r
        } else {
            ResultChecks.throwOnFailure(o)
        }
        return Unit
    }


    /**
     * Stores the receiver as scope, which invokeSuspend casts to CoroutineScope, so invoke must go
     * through create.
     */
    override fun create(o: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = SuspendActionLambda7(service, completion, handler)
        lambda.scope = o
        return lambda
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<Any?>) as SuspendActionLambda7).invokeSuspend(Unit)
    }

}
