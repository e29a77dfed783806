/*
 * Drives a suspend lambda by hand as a resumable state machine: invoke builds a fresh copy holding
 * the argument, and invokeSuspend turns that ChartState into a ReadyStateHolder, hands it to block
 * and returns it, whether block finishes at once or suspends and is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

class SuspendInvokeContinuation2(
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Step to run next: 0 first, 1 after block has started; any other value throws.
     */
    var label = 0
    /**
     * The argument until step 0 reads it, then the holder that step 1 returns after a resume.
     */
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        val chartState: ReadyStateHolder
        when (this.label) {
            0 -> {
                value.throwOnFailure()
                val data = this.result as ChartState
                chartState = ReadyStateHolder(CurrencyDefaults.onEventHandled(data.validate()), false)
                this.result = chartState
                // Set before block runs so a resume enters step 1 instead of repeating step 0.
                this.label = 1
                if (block.invoke(chartState, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                chartState = this.result as ReadyStateHolder
                value.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return chartState
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as SuspendInvokeContinuation2).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = SuspendInvokeContinuation2(block, completion as Continuation<Any?>)
        continuation.result = value
        return continuation as Continuation<Unit>
    }
}
