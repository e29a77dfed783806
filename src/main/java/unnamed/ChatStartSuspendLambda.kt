/*
 * Collects the view model's back-press state with a BackPressCollector as a resumable state
 * machine in which label records the resume point; invoke builds a fresh instance per call and
 * starts it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChatStartSuspendLambda(@JvmField val viewModel: NoWinDemoExperimentScheduler, completion: Continuation<*>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed result rethrows its exception here; a successful one falls
            // through.
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val buffer = viewModel.eventsFlowsProvider.backPressState
            val collector = BackPressCollector(viewModel, 21)
            // Set before collecting so that a resume after suspension enters the state 1 branch
            // instead of starting a second collection.
            label = 1
            if (buffer.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting never completes normally.
        throw UnreachableStateException()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ChatStartSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ChatStartSuspendLambda(viewModel, completion)
    }
}
