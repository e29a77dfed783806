/*
 * A two-argument suspend lambda that, on its first run, builds a ChartContentBlock from the
 * dispatcher, action and executor and passes it to BannerKt.repeatWhileInState with the lifecycle
 * owner and state. The step field records whether that call has been made, so a later resume only
 * checks the result. create copies the captured values into a fresh instance, and invoke starts
 * that instance by resuming it with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

class ChartContentLambda(
    val scope: LifecycleOwner,
    val flow: LifecycleState,
    val dispatcher: ChartDispatcher,
    continuation: Continuation<*>?,
    val action: ChartAction,
    val executor: PlatformChartContainerFragment,
) : SuspendLambda(2, continuation) {

    /**
     * 0 before the repeat call is made; 1 afterwards, when the next resume carries that call's
     * outcome.
     */
    private var step = 0

    override fun invokeSuspend(result: Any?): Any? {
        if (step == 0) {
            step = 1
            val block = ChartContentBlock(dispatcher, null, action, executor)
            // The block is handed off to run while the lifecycle is in the given state; this lambda
            // returns Unit once that call has finished.
            if (BannerKt.repeatWhileInState(scope, flow, block, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            // Resumed after suspending: a failed result is rethrown here rather than ending in
            // Unit.
            ResultChecks.throwOnFailure(result)
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ChartContentLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        ChartContentLambda(scope, flow, dispatcher, continuation, action, executor)
}
