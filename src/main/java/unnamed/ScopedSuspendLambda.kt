/*
 * A two-argument suspend lambda that runs `repository.process` with a handler built from the
 * coroutine scope it is invoked with and the captured fragment. `invoke` makes a fresh instance
 * through `create`, which stores the scope in `lastValue`, and then starts it with
 * `invokeSuspend`. `label` records whether `process` has already been called, so a resumed
 * instance does not call it again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScopedSuspendLambda(
    @JvmField val repository: SupportRepository,
    completion: Continuation<Any?>?,
    @JvmField val scope: BaseHintFragment,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var lastValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first run, and label 1 means `process` suspended and has now resumed; its
        // result is rethrown by `throwOnFailure` if it failed, and any other label throws.
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } else {
                ResultKt.throwOnFailure(result)
            }
        } else {
            ResultKt.throwOnFailure(result)
            val coroutineScope = lastValue as CoroutineScope
            val handler = SinkEventHandler(coroutineScope, scope, 3)
            // The label is set before the call so that a resume after suspension takes the label 1
            // branch.
            this.label = 1
            if (repository.process(handler, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as CoroutineScope, p2 as Continuation<Any?>) as ScopedSuspendLambda)
            .invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Each invocation gets its own instance sharing `repository` and `scope`, so `label` and
        // `lastValue` are never shared between calls.
        val instance = ScopedSuspendLambda(repository, completion, scope)
        instance.lastValue = value
        return instance
    }
}
