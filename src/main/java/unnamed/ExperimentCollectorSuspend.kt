/*
 * Runs a two-argument suspend block as a resumable state machine: create copies the captured
 * collector, binding and fragment into a new instance holding the scope, and invokeSuspend hands
 * the collector a FragmentBindingUpdateLambda built from that scope, with itself as continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Collects the flow with a collector that updates the fragment's binding.
class ExperimentCollectorSuspend(
    private val collector: ValueFlow,
    completion: Continuation<*>?,
    private val binding: FragmentAmountBinding,
    private val fragment: AmountInputFragment
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create from its first argument and cast to CoroutineScope on first entry, so any
     * other value fails there.
     */
    var scope: Any? = null

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // On resumption label is 1, so the collect result is only checked for failure and the
        // block completes with Unit.
        if (label != 0) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        // Set before calling the collector so that a resume takes the branch above instead of
        // collecting again.
        label = 1
        val coroutineScope = scope as CoroutineScope
        val source = collector
        val outcome = source.invoke(
            FragmentBindingUpdateLambda(coroutineScope, binding, fragment, 0),
            this
        )
        // Returns the suspension marker while the collect call is still waiting, otherwise Unit.
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Each call starts a fresh copy, so label and scope are never shared between runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
            return (create(p1, p2 as Continuation<*>) as ExperimentCollectorSuspend).invokeSuspend(
                Unit
            )
        }


    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = ExperimentCollectorSuspend(
            collector,
            completion,
            binding,
            fragment)
        copy.scope = value

        @Suppress("UNCHECKED_CAST")
        return copy as Continuation<Unit>
    }
}
