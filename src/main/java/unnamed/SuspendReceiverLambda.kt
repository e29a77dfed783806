/*
 * Coroutine body that collects from the session with a collector holding the launching scope and
 * the repository. create stores that CoroutineScope in receiver before the body runs, so
 * invokeSuspend can read it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendReceiverLambda(
    val context: Session,
    completion: Continuation<Any?>,
    val repository: ProfitLimitFragment
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var receiver: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        // The cast fails when receiver is still null, that is, on an instance that create did not
        // set up.
        val scope = this.receiver as CoroutineScope
        this.context.collect(RepositoryCallLambda(22, scope, this.repository))
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendReceiverLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = SuspendReceiverLambda(this.context, completion, this.repository)
        // Stores the CoroutineScope passed to invoke.
        lambda.receiver = value
        return lambda
    }
}
