package unnamed

import kotlin.coroutines.Continuation as Continuation4
import kotlinx.coroutines.CoroutineScope

// Collects the flow with a collector that updates the fragment's binding.
class ExperimentCollectorSuspend(
    private val collector: ValueFlow,
    completion: Continuation4<*>?,
    private val binding: FragmentAmountBinding,
    private val fragment: AmountInputFragment
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create before invokeSuspend runs; invokeSuspend casts it to CoroutineScope and fails
     * if it is anything else.
     */
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val source = collector
        source.invoke(
            FragmentBindingUpdateLambda(coroutineScope, binding, fragment, 0),
            this
        )
        // Returns Unit without waiting, so the result of the collect call is ignored.
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
            return (create(p1, p2 as Continuation4<*>) as ExperimentCollectorSuspend).invokeSuspend(
                Unit
            )
        }


    /**
     * Each invocation gets a fresh copy holding its own scope, so concurrent invocations do not
     * share state.
     */
    override fun create(value: Any?, completion: Continuation4<*>): Continuation4<Unit> {
        val copy = ExperimentCollectorSuspend(
            collector,
            completion,
            binding,
            fragment)
        copy.scope = value

        @Suppress("UNCHECKED_CAST")
        return copy as Continuation4<Unit>
    }
}
