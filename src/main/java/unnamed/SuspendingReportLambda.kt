/*
 * Coroutine body that collects the session into a ReportCollector bound to the launching scope,
 * the target and the source. create stores the incoming scope argument in the scope field, and
 * invokeSuspend needs that field at label 0. The collector is built once, and the coroutine
 * returns Unit when collection ends.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import unnamed.StarContinuation as Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendingReportLambda(
    val target: ReportTarget,
    val source: ReportSource,
    completion: Continuation,
    val session: Session,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the coroutine: 0 before the first suspension, 1 after it.
    var label = 0

    /**
     * Holds the CoroutineScope passed to create; it stays null on an instance not built through
     * create.
     */
    var scope: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Needs scope to have been set by create; a null scope makes this cast throw.
                val collector = ReportCollector(scope as CoroutineScope, target, source, 5)
                // Setting label first means a resume after suspension skips building a second
                // collector.
                label = 1
                if (session.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation) as SuspendingReportLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation): Continuation {
        val lambda = SuspendingReportLambda(target, source, completion, session)
        lambda.scope = value
        return lambda
    }
}
