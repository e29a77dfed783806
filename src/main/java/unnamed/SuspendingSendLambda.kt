/*
 * Coroutine body that runs a SendMode block, built from the session and fragment, through
 * LifecycleBindings.validateActivityBinding for the given lifecycle host and state. invokeSuspend
 * is a two-state machine: label 0 builds the block and makes the call, and label 1 only checks the
 * resumed result. Both paths finish with Unit. invoke always starts a fresh copy made by create.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.StarContinuation as Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendingSendLambda(
    val lifecycle: LifecycleHost,
    val state: LifecycleState,
    val session: Session,
    completion: Continuation,
    val fragment: BaseAccountSelectionFragment,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the coroutine: 0 before the first suspension, 1 after it.
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val block = SendMode(session, null, fragment)
                // Setting label first lets a resume after suspension skip rebuilding the block.
                label = 1
                if (LifecycleBindings.validateActivityBinding(lifecycle, state, block, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation) as SuspendingSendLambda).invokeSuspend(Unit)

    /**
     * The scope argument is not kept; the copy reuses the captured lifecycle, state, session and
     * fragment.
     */
    override fun create(value: Any?, completion: Continuation): Continuation =
        SuspendingSendLambda(lifecycle, state, session, completion, fragment)
}
