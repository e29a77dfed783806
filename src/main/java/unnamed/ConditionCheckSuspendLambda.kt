/*
 * Runs a coroutine body as a resumable state machine. It first waits for the first value of the
 * first-start work flow and reads it as a Boolean. It then passes the app data flow, the
 * open-counter work and a tap built from that Boolean to FlowOps.stateIn, and collects the result
 * until it finishes.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConditionCheckSuspendLambda(
    val holder: VerificationViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>?, Any?> {
    /**
     * 0 before the first-value wait, 1 while waiting on it, 2 while collecting; any other value
     * makes invokeSuspend throw.
     */
    var label: Int = 0

    // Resumes at the step stored in label.
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = IntrinsicsJvm.COROUTINE_SUSPENDED
        var value = result
        val viewModel = holder
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                val firstStartFlow = viewModel.firstStartUseCase.scheduleWork()
                this.label = 1
                value = FlowOps.first(firstStartFlow, this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Resumed after the first-value wait: value already holds that result, so control
            // falls through to the cast below.
            1 -> ResultKt.throwOnFailure(value)
            2 -> {
                ResultKt.throwOnFailure(value)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The first-start flow must emit a Boolean, or this cast throws.
        val firstStart = value as Boolean
        FlowOps.stateIn(
            FlowOps.asFlow(viewModel.appDataRepository.appData),
            viewModel.verificationOpenCounterUseCase.scheduleWork(),
            tap(firstStart, viewModel, null)
        )
            .also { target ->
                this.label = 2
                if (FlowOps.collect(target, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
        return Unit
    }

    /**
     * Each invoke builds a fresh instance through create, so label restarts at 0.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? =
        (create(p1, p2) as ConditionCheckSuspendLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ConditionCheckSuspendLambda(holder, completion)
    }
}
