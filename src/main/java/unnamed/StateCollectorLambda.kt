/*
 * A suspend lambda that collects the view model's language app data into a ViewModelFlowCollector,
 * written as a state machine. invoke builds a fresh instance through create and starts it with
 * Unit. invokeSuspend then either starts the collection or, when resumed at label 1, only rethrows
 * any failure.
 */
package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda(
    @JvmField val viewModel: BetViewModel,
    completion: Continuation<*>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return StateCollectorLambda(viewModel, completion)
    }

    // Collects app data changes, skipping the first value; label holds the suspension point.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val local: Int = label
        if (local != 0) {
            if (local != 1) {
                // Any label other than 0 or 1 means the lambda was resumed without having been
                // started, so it fails.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            label = 1
            // distinctUntilChanged runs before drop, so for values A, A, B the collector receives
            // only B.
            val collectResult: Any? = viewModel.languageUseCase.appData
                .distinctUntilChanged()
                .drop(1)
                .collect(ViewModelFlowCollector(viewModel, 0))
            // If collect suspended, COROUTINE_SUSPENDED is returned so the caller can later resume
            // this lambda at label 1; otherwise the lambda finishes with Unit.
            if ((if (collectResult !== suspended) Unit else collectResult) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateCollectorLambda).invokeSuspend(Unit)
    }

}
