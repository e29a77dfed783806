package unnamed

import com.tinder.scarlet.Lifecycle
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** A stream of one kind of message from the trading websocket, as the Scarlet service returns it. */
typealias ResponseFlow<T> = Flow<T>

/** Marks a service method that streams received messages (Scarlet's receive annotation). */
typealias Observed = com.tinder.scarlet.ws.Receive

/** Marks the service method that sends a message (Scarlet's send annotation). */
typealias Outgoing = com.tinder.scarlet.ws.Send

/** A change of the websocket connection: opened, message, closing, closed, failed. */
typealias SocketEvent = com.tinder.scarlet.WebSocket.Event

/** The connection states the executor reports (the same constants as [WebSocketState]). */
typealias ConnectionStatus = WebSocketState

/** The lifecycle state that lets the Scarlet connection open. */
val StartedState: Lifecycle.State = Lifecycle.State.Started

/** The lifecycle state that closes the Scarlet connection gracefully. */
val StoppedState: Lifecycle.State = Lifecycle.State.Stopped.WithReason()

/** Suspends until the flow holds a value, and returns it. */
suspend fun <T : Any> Flow<T?>.awaitFirst(): T = filterNotNull().first()

/** The same wait, called with the flow as its argument (BaseAppUseCase: the first loaded config). */
@JvmName("awaitFirstOf")
suspend fun <T : Any> awaitFirst(flow: Flow<T?>): T = flow.awaitFirst()

/** Collects the flow in the background on [context], handing each value to [block]; the job stops it. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> Flow<T>.observe(context: CoroutineContext, start: CoroutineStart, block: suspend (T) -> Unit): Job =
    GlobalScope.launch(context, start) { collect { block(it) } }

/** The first value the flow holds that [predicate] accepts (VerificationReporter: the session's authorisation once known). */
@JvmName("awaitFirstMatching")
suspend fun <T> awaitFirst(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
