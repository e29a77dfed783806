/*
 * Wraps a call as a two-argument suspend function: invoke copies the lambda through create, which
 * keeps its first argument, then runs the copy, which builds a ButtonStateUpdater from that scope
 * and the sink and passes it to the repository's update.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal class RepositoryUpdateLambda2(
    private val repository: UpdateSource,
    continuation: Continuation<Any?>?,
    private val sink: AbstractSocialRegisterFragment,
) : BaseSuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>?) as RepositoryUpdateLambda2).invokeSuspend(
            Unit,
        )
    }

    /**
     * Must hold a CoroutineScope, set by create, before invokeSuspend casts it.
     */
    private var result: Any? = null
    override fun invokeSuspend(p1: Any): Any? {
        val scope = result as CoroutineScope
        repository.update(
            ButtonStateUpdater(scope, sink),
        )
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? {
        val lambda = RepositoryUpdateLambda2(repository, completion, sink)
        lambda.result = value

        return lambda
    }
}
