/*
 * Runs a ChartPositionEmitSuspendLambda, built from the view model and context, through
 * CoroutineRunner2.runWith with the lifecycle owner and state. invoke starts a fresh copy made by
 * create, and invokeSuspend either finishes at once or returns the suspended marker and later
 * resumes at label 1.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CopyEmailCoroutine(private val scope: LifecycleOwner, private val collector: LifecycleState, private val viewModel: ChartViewModel, completion: Continuation<Any?>, private val context: ContextHolder) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    // 0 before the first run, 1 once resumed after runWith suspended
    private var label = 0

    /**
     * Copies the captured fields into a new instance tied to the given completion; value is not
     * used.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return CopyEmailCoroutine(scope, collector, viewModel, completion, context)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The raw arguments are cast to CoroutineScope and Continuation, so a caller passing
        // other types gets a ClassCastException here.
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CopyEmailCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Result.throwOnFailure(result)
                val block = ChartPositionEmitSuspendLambda(viewModel, null, context)
                // Set before the call so that a resume after suspension takes branch 1 rather than
                // running runWith again.
                label = 1
                if (CoroutineRunner2.runWith(scope, collector, block, this) == suspended) {
                    return suspended
                }
            }
            // A failed result from the suspended runWith is rethrown here; otherwise the coroutine
            // completes with Unit.
            1 -> Result.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
