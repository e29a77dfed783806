/*
 * Runs one suspendable step: it passes a fresh AvailabilityHandler to collect on the presenter's
 * previousPushesAvailability and returns Unit once collection finishes. If collect suspends, label
 * records that, and the later resume only rethrows a failure or returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class ConnectionStarter(
    val connection: PushNotificationPresenter,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * 0 means collect has not been started yet; 1 means it has.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1 as TaskScope, p2) as ConnectionStarter).invokeSuspend(Unit)
    }

    public final override fun invokeSuspend(any: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val i: Int
        i = label
        if (i != 0) {
            if (i == 1) {
                ResultChecks.throwOnFailure(any)
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(any)

        val connectionEvent = connection.previousPushesAvailability
        val handler = AvailabilityHandler(null)
        // Set before collect so that a resume after suspension takes the label-1 branch instead of
        // collecting again.
        label = 1
        if (connectionEvent.collect(handler, this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }

    /**
     * The incoming value is dropped, and each new instance starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return ConnectionStarter(connection, completion)
    }

}
