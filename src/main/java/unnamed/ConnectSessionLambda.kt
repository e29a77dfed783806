/*
 * Runs as a two-argument suspend block with a two-step state machine. On its first run it builds a
 * SessionActionLambda from the repository and listener and passes it, with the scope and
 * dispatcher, to DispatchSupport.runWithDispatcher. It then finishes with Unit, either right away
 * or after that call resumes it.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ConnectSessionLambda(
    val scope: WorkScope,
    val dispatcher: WorkDispatcher,
    val repository: Repository,
    completion: Resumable,
    val listener: SessionListener
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started; 1 means the dispatch call was made, so a later resume only checks the
     * result.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val dispatchAction = SessionActionLambda(repository, null, listener)
                label = 1
                // Hand the action to the dispatcher; stop here if it suspends
                if (DispatchSupport.runWithDispatcher(scope, dispatcher, dispatchAction, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Resumable) as ConnectSessionLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Resumable): Resumable {
        return ConnectSessionLambda(scope, dispatcher, repository, completion, listener)
    }
}
