package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda7(val service: ActionFlow, completion: Continuation4?, val handler: LaunchAppViewModel) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    override fun invokeSuspend(o: Any): Any? {
        // The scope is set only by create, so invoke must go through create or this cast fails.
        val s = scope as CoroutineScope
        service.collect(ResumableBranchLambda(22, s, handler), this)
        return Unit
    }


    /**
     * Keeps o as the coroutine scope for the collector.
     */
    override fun create(o: Any?, completion: Continuation4): Continuation4 {
        val lambda = SuspendActionLambda7(service, completion, handler)
        lambda.scope = o
        return lambda
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation4) as SuspendActionLambda7).invokeSuspend(Unit)
    }

}
