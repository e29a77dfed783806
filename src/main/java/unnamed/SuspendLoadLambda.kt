/*
 * Starts repository.load with an ActivationStepsRenderer built from the captured coroutine scope
 * and spec, as a two-argument suspend lambda. create copies the lambda and stores its first
 * argument as scope, invoke runs that copy, and invokeSuspend loads once, then on resume only
 * checks the result.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class SuspendLoadLambda(
    private val repository: DataSource,
    continuation: Continuation<Any?>?,
    private val spec: ActivationStepsFragment
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value given to create; invokeSuspend casts it to CoroutineScope.
     */
    private var scope: Any? = null
    private var loadStarted = false
    override fun invokeSuspend(result: Any?): Any? {
        if (loadStarted) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        // Flagged before load so a resume after suspension ends the lambda instead of loading
        // again.
        loadStarted = true
        val coroutineScope = scope as CoroutineScope
        if (repository.load(ActivationStepsRenderer(coroutineScope, spec, 0), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as SuspendLoadLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = SuspendLoadLambda(repository, completion, spec)
        // Capture the scope in the new lambda so it's available in invokeSuspend
        lambda.scope = value
        return lambda
    }
}
