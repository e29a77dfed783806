/*
 * Runs TriggerGroupResolverLambda over the message flow and the session by handing it to
 * LifecycleRepeat.repeatOnLifecycle, with service as the lifecycle owner and dispatcher as the
 * lifecycle state. The block then suspends until that call returns. The same two-state label
 * scheme is used: 0 starts the call, and 1 handles the resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SessionSendContinuation(
    @JvmField val service: LifecycleOwner,
    @JvmField val dispatcher: LifecycleState,
    @JvmField val message: Flow<*>,
    completion: Continuation<Any?>?,
    @JvmField val session: PlatformChartContainerFragment,
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * This is 0 before the first run and 1 after repeatOnLifecycle has been called. Any other
     * value throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * The copy keeps all four captured values and takes only the new completion.
     */
    override fun createInstance(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return SessionSendContinuation(
            service,
            dispatcher,
            message,
            completion as Continuation<Any?>?,
            session
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (createInstance(p1 as CoroutineScope?, p2 as Continuation<*>?) as SessionSendContinuation).invokeSuspend(
            Unit
        )

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // This is the body run under the lifecycle state. It captures the message flow and
                // the session.
                val block = TriggerGroupResolverLambda(
                    message, null, session
                )
                // The label is set first, so that a resume after a suspension goes to branch 1
                // instead of calling repeatOnLifecycle again.
                label = 1
                if (LifecycleRepeat.repeatOnLifecycle(
                        service,
                        dispatcher,
                        block,
                        this
                    ) === suspended
                ) {
                    return suspended
                }
            }
            // Resumed after repeatOnLifecycle returns. A failure or cancellation is rethrown here.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
