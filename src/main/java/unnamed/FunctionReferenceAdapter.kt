/*
 * Wraps a receiver object and an integer kind as a one-argument function whose invoke call
 * branches on the kind. Two constructors fix the kind at 6 or 7; the general constructor takes any
 * kind and looks up owner, name and signature metadata in the companion helpers. Kinds 0 to 3 call
 * the receiver as a no-argument function, 4 and 5 launch a click block on a view model, 6 maps an
 * event through a transform, and 7 tracks a socket session's connection. Any other kind builds a
 * new network client with optional timeouts.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.coroutines.Continuation

class FunctionReferenceAdapter : FunctionReferenceBase, Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke and in handleHistoryItem; it is set once in each constructor
     * and never changes.
     */
    val kind: Int

    /**
     * The argument of invoke is cast to Event3, and the result of the transform's mapToData is
     * returned.
     */
    constructor(transform: MaybeTransformBase) : super(1, transform, MaybeTransformBase::class.java, "mapToData", "mapToData(Lcom/tinder/scarlet/Event;)Lio/reactivex/Maybe;") {
        this.kind = 6
    }

    /**
     * invoke updates this session's socket holder and event stream for each connection event it
     * receives.
     */
    constructor(session: WebSocketSession) : super(1, session, WebSocketSession::class.java, "handleWebSocketEvent", "handleWebSocketEvent(Lcom/tinder/scarlet/WebSocket\$Event;)V") {
        this.kind = 7
    }

    /**
     * Nothing is checked here; a receiver that doesn't match its kind fails with
     * ClassCastException only when invoke runs.
     */
    constructor(receiver: Any?, kind: Int) : super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind)) {
        this.kind = kind
    }

    /**
     * Kind 4 needs a ChartViewModel receiver, and every other kind needs a HistoryViewModel; each
     * launches its click block in that view model's scope.
     */
    fun handleHistoryItem(item: TradingHistoryItem) {
        when (kind) {
            4 -> {
                val viewModel = receiver as ChartViewModel
                CoroutineLauncher.launch(ScopeProvider.viewModelScope(viewModel), null, null,
                    ChartHistoryItemClickBlock(viewModel, item, null), 3)
            }
            else -> {
                val viewModel = receiver as HistoryViewModel
                CoroutineLauncher.launch(ScopeProvider.viewModelScope(viewModel), null, null,
                    HistoryItemClickBlock(viewModel, item, null), 3)
            }
        }
    }

    /**
     * The continuation is ignored, and the receiver's own result is returned unchanged.
     */
    fun invokeFunction(continuation: Continuation<Any?>): Any? {
        return (receiver as Function0<*>).invoke()
    }

    /**
     * Each argument is cast to the type its kind expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> invokeFunction(p1 as Continuation<Any?>)
            1 -> invokeFunction(p1 as Continuation<Any?>)
            2 -> invokeFunction(p1 as Continuation<Any?>)
            3 -> invokeFunction(p1 as Continuation<Any?>)
            // Both history kinds return Unit rather than null.
            4 -> {
                handleHistoryItem(p1 as TradingHistoryItem)
                Unit as Any?
            }
            5 -> {
                handleHistoryItem(p1 as TradingHistoryItem)
                Unit as Any?
            }
            6 -> {
                val event = p1 as Event3
                (receiver as MaybeTransformBase).mapToData(event)
            }
            7 -> {
                val event = p1 as Event
                val session = receiver as WebSocketSession

                // An opened event stores its socket in the session holder; every other event type
                // leaves the holder alone.
                if (event is ConnectionOpenedEvent) {
                    val holder = session.webSocketHolder
                    holder.webSocket = event.webSocket as RawWebSocket
                } else if (event is ConnectionClosingEvent) {
                    // A closing event closes the session with normal closure but leaves the
                    // holder's socket in place.
                    session.close(ShutdownReason.NORMAL_CLOSURE)
                } else if (event is ConnectionClosedEvent || event is ConnectionFailedEvent) {
                    // Clearing the socket and completing the event stream happen under one lock on
                    // the session, so other code that locks the same session sees both changes or
                    // neither.
                    synchronized(session) {
                        session.webSocketHolder.webSocket = null
                        session.eventObserver.events.onComplete()
                    }
                }
                Unit as Any?
            }
            else -> {
                // When the config is null, every timeout step is skipped and the client keeps
                // whatever configure set.
                val timeout = p1 as TimeoutConfig?
                val value = BaseViewModel.clientPrototype.value as NetworkClient

                val historySerializerDescriptor = TradingHistoryState(value)
                // These values are set before configure runs, so configure can replace them, and
                // the timeouts set below override whatever it sets.
                historySerializerDescriptor.dispatcher = RequestDispatcher(4)
                BuilderDefaults.configure.invoke(historySerializerDescriptor)

                // Long.MAX_VALUE is passed on to the builder as 0.
                timeout?.let { timeoutConfig ->
                    timeoutConfig.connectTimeoutMillis?.let { timeoutInMillis ->
                        val millis = timeoutInMillis.toLong()
                        // connectTimeoutMillis sets only connectTimeout; a Long.MAX_VALUE connect
                        // timeout becomes 0 rather than the largest finite value.
                        historySerializerDescriptor.connectTimeout = CharsetHelper.timeout(
                            if (millis == Long.MAX_VALUE) 0L else millis,
                            TimeUnit.MILLISECONDS
                        )
                    }
                    // A socket timeout sets both the socket and write timeouts. For example, 30000
                    // gives 30000 ms for each, and Long.MAX_VALUE gives 0 for each.
                    timeoutConfig.socketTimeoutMillis?.let { timeoutInMillis ->
                        val millis = timeoutInMillis.toLong()
                        historySerializerDescriptor.socketTimeout = CharsetHelper.timeout(
                            if (millis == Long.MAX_VALUE) 0L else millis,
                            TimeUnit.MILLISECONDS
                        )
                        historySerializerDescriptor.writeTimeout = CharsetHelper.timeout(
                            if (millis != Long.MAX_VALUE) millis else 0L,
                            TimeUnit.MILLISECONDS
                        )
                    }
                }

                // Every call builds a new client from the prepared state.
                NetworkClient(historySerializerDescriptor)
            }
        }
    }

    // Owner, name and signature of the referenced member for each kind.
    private companion object {
        /**
         * Kinds 0 to 3, 6, 7 and any unlisted kind get the default owner.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            4 -> ChartViewModel::class.java
            5 -> HistoryViewModel::class.java
            8 -> BaseViewModel::class.java
            else -> ViewFinder::class.java
        }

        /**
         * Every kind except 4, 5 and 8 gets the default name.
         */
        fun nameOf(kind: Int): String = when (kind) {
            4, 5 -> "onHistoryItemClick"
            8 -> "createOkHttpClient"
            else -> "suspendConversion0"
        }

        /**
         * Kinds 0, 3, 6, 7 and any unlisted kind share the default signature.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "writeDemoValue\$suspendConversion0\$1(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            2 -> "writeIsEnabled\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            4, 5 -> "onHistoryItemClick(Lcom/welmefen/feature/platform/screens/trading_history/models/TradingHistoryUiModel\$TradingHistoryItem;)V"
            8 -> "createOkHttpClient(Lio/ktor/client/plugins/HttpTimeout\$HttpTimeoutCapabilityConfiguration;)Lokhttp3/OkHttpClient;"
            else -> "writeRealValue\$suspendConversion0\$0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        }
    }
}
