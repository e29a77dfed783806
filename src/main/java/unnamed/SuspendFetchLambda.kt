/*
 * Runs service.initializeApp as a two-argument suspend lambda. invoke has create build a fresh
 * copy and starts it; invokeSuspend makes the call once and either returns Unit or passes
 * suspension up; a later resume only checks the result and finishes.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SuspendFetchLambda(
    private val service: StartupCoordinator,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    // 0 before the call, 1 once it is made: a resume after suspension only ends the lambda.
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            // Rethrows any failure carried in the resumed result.
            ResultKt.throwOnFailure(result)
            return Unit
        }
        // Set before the call so a resume after suspension takes the first branch instead of
        // calling initializeApp again.
        label = 1
        @Suppress("UNCHECKED_CAST")
        if (service::initializeApp.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 reaches create, which ignores it; only the continuation is kept.
        return (create(p1, p2 as Continuation<*>) as SuspendFetchLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return SuspendFetchLambda(service, completion as Continuation<Any?>)
    }
}
