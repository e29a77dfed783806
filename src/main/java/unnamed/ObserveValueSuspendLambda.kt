package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveValueSuspendLambda(
    val viewModel: FlowHolder2,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation) {

    override fun invokeSuspend(result: Any?): Any? {
        viewModel.refreshValue()
        // The value is read only after refreshValue, so it reflects the refresh; a null value
        // submits nothing and fires no event.
        val value = viewModel.valueState.value as IndicatorParams?
        if (value != null) {
            viewModel.valueUpdates.submit(value, this)
            // Fired only after submit has been called, and only for a non-null value.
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
