/*
 * Runs, as a label-driven coroutine state machine, a collection of the holder's repository
 * connecting-state flow with a new IsConnectingAction, and yields that collection's result. invoke
 * makes a fresh instance through create and starts it at label 0; a later resume lands at label 1.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchSuspendLambda(@JvmField val holder: RequestExecutor, completion: Continuation<*>) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(suspendResult: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(suspendResult)
                val isConnecting: BooleanStateFlow = holder.appDataRepository.isConnecting
                val action = IsConnectingAction(null)
                // Set before the call, so that if the collection suspends, resuming this object
                // enters the branch that returns its result.
                this.label = 1
                return Flows.collectValue(isConnecting, action, this)
            }
            1 -> {
                ResultKt.throwOnFailure(suspendResult)
                return suspendResult
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as FetchSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return FetchSuspendLambda(holder, completion)
    }
}
