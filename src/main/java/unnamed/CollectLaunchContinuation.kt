/*
 * Suspendable block that, once started in a coroutine scope, builds a collector from the captcha
 * dialog state holder, block and dispatcher, then passes it to repeatOnLifecycle for the given
 * owner and lifecycle state. The label field records whether that call has already been made. A
 * resume after suspension therefore only checks the result and finishes.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

final class CollectLaunchContinuation(
    val owner: LifecycleOwner,
    val state: LifecycleState,
    val stateHolder: CaptchaDialogImpl,
    completion: Continuation<Any?>,
    val block: CollectBlock,
    val dispatcher: CollectDispatcher
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val flowCollector = CaptchaDialogBinding(this.stateHolder, null, this.block, this.dispatcher)
                this.label = 1
                // Label is set to 1 before the call, so if repeatOnLifecycle suspends, the resume
                // lands in branch 1, which only rethrows a failure.
                if (BannerKt.repeatOnLifecycle(this.owner, this.state, flowCollector, this) === suspended) {
                    return suspended
                }
                Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Each invoke builds a fresh instance through create, so no label from an earlier run is
        // reused, and starts it with Unit.
        return (create(p1, p2) as CollectLaunchContinuation).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return CollectLaunchContinuation(this.owner, this.state, this.stateHolder, completion, this.block, this.dispatcher)
    }
}
