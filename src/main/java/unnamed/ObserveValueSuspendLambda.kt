/*
 * A suspend lambda that refreshes the view model's value, reads valueState as IndicatorParams, and
 * submits any non-null value to valueUpdates before firing submittedEvent. If submit suspends, the
 * later resume runs the step-1 branch instead, which rethrows a failure or else fires the event.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ObserveValueSuspendLambda(
    val viewModel: IndicatorManualConfigViewModel,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation) {

    private var step = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Resume path after submit suspended: the event fires here, not below.
        if (step != 0) {
            ResultChecks.throwOnFailure(result)
            viewModel.submittedEvent.fire()
            return Unit
        }
        step = 1
        viewModel.refreshValue()
        // The cast throws ClassCastException if valueState holds a non-IndicatorParams value.
        val value = viewModel.valueState.value as IndicatorParams?
        if (value != null) {
            if (viewModel.valueUpdates.submit(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // Fired only after submit has finished, and only for a non-null value.
            viewModel.submittedEvent.fire()
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ObserveValueSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        ObserveValueSuspendLambda(viewModel, continuation)
}
