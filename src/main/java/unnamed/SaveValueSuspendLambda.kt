/*
 * Coroutine body that hands its key and value once to the store's transform and finishes with
 * Unit. invoke starts a fresh copy from create at label 0.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveValueSuspendLambda(@JvmField val store: Store, @JvmField val key: StoreKey, @JvmField val value: Any?, completion: Continuation<*>) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(suspendResult: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when(this.label) {
            0 -> {
                ResultKt.throwOnFailure(suspendResult)
                val transform = this.store.transform
                this.label = 1
                // The label is already 1, so if transform suspends, its resume re-enters at label
                // 1, which only rethrows a failure. A result returned at once falls through to
                // Unit.
                if (transform.invoke(this.key, this.value, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt.throwOnFailure(suspendResult)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as SaveValueSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>):SaveValueSuspendLambda  {
        // Copies all three fields into the new instance.
        return SaveValueSuspendLambda(store, key, this.value, completion)
    }
}
