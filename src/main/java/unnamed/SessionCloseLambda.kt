/*
 * Closes a websocket client's session as a coroutine. It enqueues a CloseRequest carrying the
 * reason, waits on the connection's close signal, then records closed or failed in the state
 * store. invokeSuspend is a three-state machine on label. Labels 0 and 1 both fall through to the
 * wait, and label 2 resumes with the awaited result.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import unnamed.StarContinuation as Continuation
import kotlinx.coroutines.CoroutineScope

class SessionCloseLambda(
    val client: WebsocketClient,
    val reason: String,
    completion: Continuation,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the coroutine: 0 at start, 1 after sending the close request, 2 after awaiting the close.
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val client = this.client
        var outcome: Any? = result
        // On resume at label 2, result is the awaited close outcome and is checked directly below.
        if (label == 2) {
            ResultKt.throwOnFailure(result)
        } else {
            if (label == 0) {
                ResultKt.throwOnFailure(result)
                val request = CloseRequest(reason)
                label = 1
                if (client.commands.enqueue(request) === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                ResultKt.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The cast requires client.connection to be a ConnectionImpl; any other type throws
            // ClassCastException and ends the coroutine.
            val signal = (client.connection as ConnectionImpl).closeSignal
            label = 2
            outcome = SignalAwaiter.await(signal, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A FailedResult from the close wait marks the client failed; any other outcome marks it
        // closed.
        if (outcome !is FailedResult) {
            client.stateStore.update(client.states.closed(), false)
        } else {
            client.stateStore.update(client.states.failed(), false)
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation) as SessionCloseLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation): Continuation =
        SessionCloseLambda(client, reason, completion)
}
