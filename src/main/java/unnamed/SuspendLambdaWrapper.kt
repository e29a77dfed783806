/*
 * Wraps a function that takes a continuation so it can run as a one-argument suspend lambda.
 * Invoking it makes a copy bound to the caller's continuation and runs the function there, with a
 * label recording whether it has started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendLambdaWrapper(
    private val block: (Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    private var label = 0

    // Binds a fresh copy to the given continuation and starts it.
    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as SuspendLambdaWrapper).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The first entry sets label to 1 before calling block, so a later resume goes to branch
        // 1, which returns the result after rethrowing any failure.
        return when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                block(this)
            }
            1 -> result.also { ResultChecks.throwOnFailure(it) }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendLambdaWrapper(block, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
