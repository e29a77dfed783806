/*
 * Coroutine body that collects a flow using a CollectBlock built from the receiver scope, fragment
 * and holder. invoke calls create to get a fresh instance bound to the given scope, then runs it
 * from label 0. If collection suspends, the later resume re-enters at label 1 and only rethrows
 * any failure before returning Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.StarContinuation as Continuation2

class SuspendLambdaInvoker(
    val sink: CollectableFlow,
    continuation: Continuation2,
    val scope: StoriesFragment,
    val handler: StoryItemHolder
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation2, Any?> {

    /**
     * State index, where any value other than 0 or 1 throws.
     */
    var label: Int = 0

    var receiver: Any? = null

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // label 0: start collecting; label 1: resumed after the collect call suspended
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val coroutineScope = receiver as CoroutineScope?
                val collector = CollectBlock(6, coroutineScope, scope, handler)
                // This is set before collecting so that a resume after suspension takes the label
                // 1 branch.
                label = 1
                if (sink.collect(collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation2): Any? {
        val result = create(coroutineScope, continuation) as SuspendLambdaInvoker
        return result.invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: Continuation2): Continuation2 {
        val invoker = SuspendLambdaInvoker(sink, continuation, scope, handler)
        invoker.receiver = obj
        return invoker
    }
}
