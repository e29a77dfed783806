package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner as I3uMxugJOk9iiD9HVTXg1

class ChartContentLambda(
    val scope: I3uMxugJOk9iiD9HVTXg1,
    val flow: LifecycleState,
    val dispatcher: ChartDispatcher,
    continuation: Continuation<*>?,
    val action: ChartAction,
    val executor: PlatformChartContainerFragment,
) : SuspendLambda(2, continuation) {

    override fun invokeSuspend(result: Any?): Any? {
        val block = ChartContentBlock(dispatcher, null, action, executor)
        // The block is handed off to run while the lifecycle is in the given state; this lambda
        // itself returns Unit without waiting on its result.
        BannerKt.repeatWhileInState(scope, flow, block, this)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ChartContentLambda).invokeSuspend(Unit)
    }

    /**
     * Each create builds a fresh instance sharing the same captured fields, so invoke never reuses
     * coroutine state.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        ChartContentLambda(scope, flow, dispatcher, continuation, action, executor)
}
