/*
 * A suspend lambda that hands the view model's stateUpdates a CollectLambda2 built from that
 * model. SuspendStateError is thrown whenever control gets past that call, either straight after
 * it or on a later resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

public class FailingSuspendLambda(
    val scope: AccountModeViewModel,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation) {

    /**
     * 0 until observe is called; 1 once it has been, so a resume goes to the result check.
     */
    private var step = 0

    override fun invokeSuspend(result: Any?): Any {
        if (step == 0) {
            step = 1
            val savedModel = scope
            if (savedModel.stateUpdates.observe(CollectLambda2(savedModel, 17), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            // A failure from the suspended observe call is rethrown here, ahead of the
            // SuspendStateError.
            ResultChecks.throwOnFailure(result)
        }
        // Observing never returns normally.
        throw SuspendStateError()
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FailingSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        FailingSuspendLambda(scope, continuation)
}
