/*
 * Wraps a suspending block so that its result, a NotificationsAvailability, is reported by its
 * name. The first pass calls the block with this instance as its continuation. If the block
 * suspends, resumption enters case 1 and reaches the same return.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class NameSuspendLambda(
    val block: Function1<Continuation<*>?, Any?>,
    completion: Continuation<*>?,
) : SuspendLambda(1, completion), Function1<Continuation<*>?, Any?> {
    /**
     * 0 before the block runs and 1 after it suspended; other values throw.
     */
    var label: Int = 0

    // Resumes at the step stored in label.
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                val dataSource = this.block
                this.label = 1
                value = dataSource.invoke(this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct and resumed paths end here; the block must produce a NotificationsAvailability, or
        // the cast throws.
        return (value as NotificationsAvailability).name
    }

    /**
     * p1 must not be null, or the !! throws. A new instance is made, so label starts at 0.
     */
    override fun invoke(p1: Continuation<*>?): Any? = (create(p1!!) as NameSuspendLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>): Continuation<*> {
        return NameSuspendLambda(block, completion)
    }
}
