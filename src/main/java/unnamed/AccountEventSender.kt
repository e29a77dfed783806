/*
 * Implements a two-argument suspending block that runs the flow-handling loader through
 * runWithRepository, bound to the given lifecycle owner and lifecycle state. invoke makes a new
 * instance through createCopy, tied to the caller's continuation, and starts it at once.
 * invokeSuspend is a two-state machine: label 0 builds the loader and makes the call, and label 1
 * is reached only when that call suspended and later resumed.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class AccountEventSender(
    val repository: LifecycleOwner,
    val source: LifecycleState,
    val eventSenderLambda: Flow<Any?>,
    completion: Continuation<Any?>,
    val reportFlag: BaseWebFragment,
) :

    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Any label other than 0 or 1 means resume was called on an instance that was never
        // started.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val loader = SuspendInvokeLambda2(eventSenderLambda, null, reportFlag)
            // The label is set before the call, so a resume after suspension takes the first
            // branch and skips a second call.
            label = 1
            if (runWithRepository(
                    repository = repository,
                    source = source,
                    block = loader,
                    continuation = this
                ) === suspended
            ) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // createCopy does not use p1. Each invoke works on a fresh instance whose label starts at
        // 0.
        return (createCopy(p1, p2 as Continuation<Any?>) as AccountEventSender).invokeSuspend(Unit)
    }

    override fun createCopy(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return AccountEventSender(repository, source, eventSenderLambda, completion, reportFlag)
    }
}
