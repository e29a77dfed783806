/*
 * Coroutine state machine that calls the held use case's execute once and completes with Unit;
 * label records that execute has started, so a resume after suspension only rethrows a failure.
 */
package unnamed

import kotlin.Unit
import unnamed.StarContinuation as Continuation

class SuspendStepLambda(
    val delayProvider: TradingHistoryUseCase,
    completion: Continuation?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    // 0 before the use case has run, 1 once it has been started.
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                // If execute suspends, COROUTINE_SUSPENDED is passed up so the caller waits; any
                // other result completes the lambda with Unit at once.
                delayProvider.execute(this)
                    .takeIf { it === CoroutineSingletons.COROUTINE_SUSPENDED }
                    ?: Unit
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation) as SuspendStepLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation?): Continuation =
        SuspendStepLambda(delayProvider, completion)
}
