/*
 * Runs a collector block on the given lifecycle owner, restarting it each time the owner reaches
 * the given state, as a suspendable state machine. invoke builds a fresh instance through create
 * and then starts invokeSuspend on it.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle

class FragmentCollectorCoroutine(
    private val viewLifecycleOwner: LifecycleSource,
    private val viewModel: LifecycleState,
    private val sessionStore: SessionStore,
    `$completion`: ContinuationHandle?,
    private val flowBlock: StrategySelectionFragment,
) : CoroutineLambda(2, `$completion`), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started and 1 means resumed after repeatOnLifecycle returned; any other
     * value throws.
     */
    private var label: Int = 0

    public override operator fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as WorkScope, p2 as ContinuationHandle) as FragmentCollectorCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(`$result`)
                val c = CollectorBlock(sessionStore, null, flowBlock)
                // Set before the call, so a later resume enters branch 1 instead of starting the
                // block again.
                label = 1
                if (repeatOnLifecycle(viewLifecycleOwner, viewModel, c, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(`$result`)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Copies the captured fields and takes only the new completion, so each invoke runs on its own
     * instance.
     */
    public override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle =
        FragmentCollectorCoroutine(viewLifecycleOwner, viewModel, sessionStore, completion, flowBlock)
}
