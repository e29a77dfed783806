/*
 * Routes each value this collector receives to one of three handlers chosen by label, reading
 * receiver and completion as that branch's collaborators. Label 0 logs an event and starts work on
 * it in the owner's context, label 1 forwards a payload to Pager.onPayload, and any other label
 * transforms an event through a handler and passes the result to another collector.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.LoadType
import kotlinx.coroutines.flow.FlowCollector

// One collector class serving several flows; label selects the behaviour of this instance.
class EventCollector(
    val label: Int,
    val receiver: Any?,
    val completion: Any?
) : FlowCollector<Any?> {
    override suspend fun invokeSuspend(value: Any?) {
        when (label) {
            0 -> {
                val event = value as EventData
                // The message is built and logged only when a logger is set and reports level 2 as
                // loggable.
                ExecutorHolder3.logger?.let { lgr ->
                    if (lgr.isLoggable(2)) {
                        lgr.log(2, "Collected $event")
                    }
                }
                // Casts throw ClassCastException if receiver or completion hold other types for
                // this label.
                val owner = receiver as PagingOwner
                // The launcher takes the continuation as its first argument.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    CoroutineLauncher.runWithContext(
                        continuation,
                        owner.context,
                        InnerLambda(event, owner, completion as CoroutineScopeRef, null)
                    )
                }
            }
            1 -> {
                val payload = value as Payload
                // In this branch completion carries the LoadType, not a continuation.
                Pager.onPayload(
                    receiver as Pager,
                    completion as LoadType,
                    payload
                )
            }
            else -> {
                val sq = receiver as FlowCollector<Any?>
                val event = value as EventData
                val w = completion as SuspendHandler
                // The downstream collector receives the handler's result, not the original event,
                // and only after the handler returns.
                val result = w.invokeSuspend(event)
                sq.invokeSuspend(result)
            }
        }
    }
}
