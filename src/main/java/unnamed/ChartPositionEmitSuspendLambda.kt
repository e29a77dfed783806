/*
 * Emits one ChartPositionEvent to the collector as a coroutine state machine: create makes a copy
 * that keeps collector and value and stores the CoroutineScope argument in result, and invoke runs
 * that copy's invokeSuspend. Branch 0 builds the event from the scope, value and 0 and emits it. A
 * suspended emit returns the marker and later resumes into branch 1, which only rethrows a
 * failure.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChartPositionEmitSuspendLambda(
    val collector: ChartPositionCollector,
    completion: Continuation<*>?,
    val value: ContextHolder,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    var result: Any? = null

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val function2 = ChartPositionEmitSuspendLambda(this.collector, completion, this.value)
        function2.result = value
        return function2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(
            p1,
            p2 as Continuation<ChartPositionEmitSuspendLambda>
        ) as ChartPositionEmitSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(outcome: Any?): Any {
        val spec = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                outcome.throwOnFailure()
                val coroutineScope = this.result as CoroutineScope
                val data =
                    ChartPositionEvent(coroutineScope, this.value, 0)
                // Set before emit, so a resume does not emit the event a second time.
                this.label = 1
                if (this.collector.emit(data, this) == spec) {
                    return spec
                }
            }

            1 -> outcome.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
