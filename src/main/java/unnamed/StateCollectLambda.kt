/*
 * Runs repository.resume once per invocation as a two-argument suspend lambda: invoke copies the
 * lambda through create, which stores the scope, then starts invokeSuspend. The first pass builds
 * a StateHostCollector from that scope and host, and a later resume ends with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    @JvmField val repository: StepRepository,
    continuation: Continuation<Any?>?,
    @JvmField val host: StateHost
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    // Coroutine state: 0 before the first run, 1 while suspended in resume.
    @JvmField
    var label: Int = 0

    /**
     * Holds the CoroutineScope given to create; only the first pass reads it.
     */
    @JvmField
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = this.scope as CoroutineScope?
            val collector = StateHostCollector(scope, host, 0)
            // Label moves to 1 before resume so that, if it suspends, the next invokeSuspend takes
            // the finishing branch instead of starting over.
            this.label = 1
            if (repository.resume(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as StateCollectLambda).invokeSuspend(Unit)

    override fun create(value: Any?, continuation: Continuation<Any?>?): Continuation<Any?> {
        val lambda = StateCollectLambda(repository, continuation, host)
        lambda.scope = value
        return lambda
    }
}
