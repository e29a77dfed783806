package unnamed

import android.util.Log
import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.ResultError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.welmefen.core.backend.modelsResponse.ErrorResponse
import com.welmefen.core.backend.abstractModels.EmptyWebSocketRequestImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.time.Duration.Companion.milliseconds

abstract class RequestExecutor(
    val appDataRepository: AppDataRepository,
    val lifecycleRegistry: LifecycleRegistry,
    val webSocketBestSelector: WebSocketBestSelector,
    val wsClientProviderApi: ClientBuilder,
    protected val readyToStartUpdatersProvider: ReadyToStartUpdatersProvider,
    val webSocketListenerCommon: TimedWebSocketSelector,
    private val webSocketConnectionRepository: WebSocketConnectionRepository,
) {
    private var connectionJob: Job? = null
    private var reconnectJob: Job? = null
    internal var isConnecting: Boolean = false

    protected val pendingMessages = ConcurrentLinkedDeque<WebSocketRequestAbstract>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    val logTag by lazy { this::class.java.simpleName }

    init {
        webSocketListenerCommon.executor = this
    }

    // Emits an error result for every broken connection state
    val connectionErrors: Flow<CommonResult<*>> = appDataRepository.connectionState
        .filter { it == ConnectionStatus.FAILED_WS_MESSAGE }
        .map { ResultError(CommonError.NotWebSocketConnection()) }

    /**
     * The socket's connection states from the moment it is open (OPEN, or CONNECT once a message
     * came): the startup waits for the first of them before it routes.
     */
    val initializedSuccess: Flow<ConnectionStatus>
        get() = appDataRepository.connectionState
            .filter { it == ConnectionStatus.OPEN || it == ConnectionStatus.CONNECT }
            .map { it!! }

    open suspend fun sendMessage(request: WebSocketRequestAbstract) {
        // Casts to WsRequestExecutor, so every subclass that reaches this path must also be a
        // WsRequestExecutor or the call throws ClassCastException.
        val sent = (this as WsRequestExecutor).service.send(request)
        if (sent) {
            gson.toJson(request)
            return
        }
        Log.e("WebSocket", "OnMessageSend(false -  ${request::class.java.simpleName})")
        // Retry after a short pause
        delay(1000L)
        sendOrQueue(request)
    }

    suspend fun collectResponseFlow(
        name: String,
        response: Flow<*>,
        request: WebSocketRequestAbstract = EmptyWebSocketRequestImpl(),
        newRequestId: String? = name,
        oldRequestId: String? = name,
        lastWsPath: String? = null
    ): CommonResult<*> {
        // Listening starts before the request goes out (as in executeRequest), so a quick reply
        // is not missed
        return channelFlow {
            launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                sendWhenConnected(name, response, newRequestId, oldRequestId, lastWsPath).collect { send(it) }
            }
            prepareAndSend(name, request, newRequestId, lastWsPath)
        }.flowOn(Dispatchers.Default).first()
    }

    @OptIn(DelicateCoroutinesApi::class)
    suspend fun connectSocket() {
        val url=webSocketBestSelector.url ?: ""
        wsClientProviderApi.connect(url, lifecycleRegistry)
        val job = reconnectJob
        // The reconnect job runs in GlobalScope, so it is not tied to any caller's lifetime and
        // must be stopped through stop() or cancellation. It starts following the socket's events
        // here, before the lifecycle can open the socket, so the opening is not missed behind later
        // messages (the server's first ones; the events keep only the latest for a late follower).
        if (job == null || job.isCancelled) {
            reconnectJob = GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                start()
            }
        }
        val token = appDataRepository.tokenFlow.value?.token
        if (!token.isNullOrEmpty()) {
            lifecycleRegistry.onNext(StartedState)
            appDataRepository.isWebSocketStarted.value = true
        } else {
            appDataRepository.tokenStateEvents.emit(false)
            // The started observer is registered only once; it is replaced only after the previous
            // job was cancelled.
            val job = connectionJob
            if (job == null || job.isCancelled) {
                connectionJob = appDataRepository.isWebSocketStarted.observe(
                    Dispatchers.IO,
                    CoroutineStart.DEFAULT
                ) { started ->
                    isConnecting = started
                    if (started) {
                        // Requests queued while not started are sent in order as soon as the
                        // started flag turns true.
                        flushPendingMessages()
                    }
                }
            }
        }
    }

    suspend fun disconnect() {
        // Disconnect does nothing unless the started observer has set isConnecting, so calling it
        // before the socket reports started has no effect.
        if (!isConnecting) {
            return
        }
        webSocketConnectionRepository.onDisconnect()
        lifecycleRegistry.onNext(StoppedState)
        // Queued requests are dropped on disconnect, so anything not yet sent is lost rather than
        // replayed on the next connection.
        pendingMessages.clear()
        appDataRepository.isWebSocketStarted.value = false
        // Gives the session up to a second to stop
        withTimeoutOrNull(1000L) {
            stop()
        }
        appDataRepository.connectionState.value = ConnectionStatus.CLOSE
        isConnecting = false
    }

    suspend fun sendOrQueue(request: WebSocketRequestAbstract) {
        if (isConnecting) {
            sendMessageInternal(request)
        } else {
            pendingMessages.add(request)
        }
    }

    suspend fun flushPendingMessages() {
        // Only the requests queued now are tried: one that is queued again (the session is not
        // ready yet) waits for the next flush instead of being retried without end.
        repeat(pendingMessages.size) {
            // pollFirst can return null if another caller drained the deque meanwhile, so the
            // loop stops rather than sending null.
            val request = pendingMessages.pollFirst() ?: return
            sendMessageInternal(request)
        }
    }

    abstract suspend fun sendMessageInternal(request: WebSocketRequestAbstract)

    /** Called when the socket opens: authorises the session with the saved token, if any. */
    abstract suspend fun initialize()

    /** Marks the session not ready (and not saved) after the socket closed or failed. */
    abstract suspend fun reconnect()

    /** Chooses a server and opens the socket, unless a socket is already opening or open. */
    abstract suspend fun maintainConnection()

    /** Opens the socket if a server is chosen; else hands [block] the connection error and returns false. */
    abstract suspend fun runInScope(block: (CommonError) -> Unit): Boolean

    /** Keeps the connection up, then acts as [runInScope]. */
    abstract suspend fun withGsonScope(block: (CommonError) -> Unit): Boolean

    abstract suspend fun start()

    abstract suspend fun stop()

    abstract suspend fun execute(callback: (Any?) -> Unit = {})

    abstract suspend fun schedule(callback: (Any?) -> Unit)

    suspend fun requestWithResponse(
        name: String,
        response: Flow<*>,
        request: WebSocketRequestAbstract = EmptyWebSocketRequestImpl(),
        newRequestId: String? = name,
        oldRequestId: String? = null,
        lastWsPath: String? = null
    ): Flow<CommonResult<*>> {
        // Listening starts before the request goes out, so a quick reply is not missed
        return channelFlow {
            launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                sendWhenConnected(name, response, newRequestId, oldRequestId, lastWsPath).collect { send(it) }
            }
            prepareAndSend(name, request, newRequestId, lastWsPath)
        }.flowOn(Dispatchers.Default)
    }

    fun sendWhenConnected(
        name: String,
        response: Flow<*>,
        newRequestId: String? = name,
        oldRequestId: String? = null,
        lastWsPath: String? = null
    ): Flow<CommonResult<*>> {
        val status = appDataRepository.connectionState.value
        // In a failed state the caller gets a single error at once instead of waiting for a reply
        // that will not come.
        if (status in arrayOf(
                ConnectionStatus.FAILED,
                ConnectionStatus.FAILED_ONCE,
                ConnectionStatus.FAILED_WS_MESSAGE
            )
        ) {
            return flowOf<CommonResult<*>>(ResultError(CommonError.NotWebSocketConnection()))
        }
        val responses = response.filterIsInstance<CommonResult<*>>()
        val errors = (this as WsRequestExecutor).service.observeError()
            .filter { it.action == name }
            .map { ResultError(it.toCommonError()) }
        // Whichever source emits first wins for callers using first(): a typed reply, a service
        // error with the same action, or a FAILED_WS_MESSAGE state.
        return merge(responses, errors, connectionErrors)
    }

    suspend fun prepareAndSend(
        name: String,
        request: WebSocketRequestAbstract = EmptyWebSocketRequestImpl(),
        newRequestId: String? = name,
        requestName: String? = null,
    ) {
        request.apply {
            setAction(name)
            setRequestId(newRequestId)
            // The token is read when the request is prepared, so a request that waits in the queue
            // carries the token from that moment.
            setToken(appDataRepository.tokenFlow.value?.token)
            if (requestName != null) {
                setName(requestName)
            }
        }

        sendOrQueue(request)
    }

    suspend fun awaitResult(
        name: String,
        response: Flow<*>,
        newRequestId: String?,
        oldRequestId: String?,
        lastWsPath: String?
    ): CommonResult<*> {
        return try {
            // After ten seconds without any result the caller gets a TimeoutException error
            // instead of an exception.
            withTimeout(TIMEOUT_MS) {
                collectResponseFlow(
                    name,
                    response,
                    newRequestId = newRequestId,
                    oldRequestId = oldRequestId,
                    lastWsPath = lastWsPath
                )
            }
        } catch (e: TimeoutCancellationException) {
            ResultError(CommonError.TimeoutException())
        }
    }

    /**
     * Sends [request] as [methodName] under the request id [webSocketRequestId] and returns the
     * first reply named [responseName] that answers it (carries that request id, when one is given)
     * as ResultOk, a service error for [methodName], NotWebSocketConnection in a failed
     * state, or TimeoutException after ten seconds.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> collectResponseFlow(
        methodName: String,
        observingPackage: Flow<T>,
        request: WebSocketRequestAbstract,
        responseName: String,
        webSocketRequestId: String?,
    ): CommonResult<T> = try {
        withTimeout(TIMEOUT_MS) {
            executeRequest(methodName, observingPackage, request, responseName, webSocketRequestId).first()
                as CommonResult<T>
        }
    } catch (e: TimeoutCancellationException) {
        ResultError(CommonError.TimeoutException())
    }

    /**
     * A flow that, once collected, listens for the replies named [responseName] (those carrying
     * [webSocketRequestId] when it is given), then sends [request] as [methodName]; each reply comes
     * as ResultOk, a service error for [methodName] or a failed connection as ResultError.
     */
    fun executeRequest(
        methodName: String,
        responsePackage: Flow<*>,
        request: WebSocketRequestAbstract,
        responseName: String,
        webSocketRequestId: String? = null,
    ): Flow<CommonResult<*>> = channelFlow {
        // A reply is named [responseName] and, when a request id is given, carries that id
        val named = responsePackage.matchResponses(this@RequestExecutor, responseName, methodName, responseName, null)
        val answering = if (webSocketRequestId == null) named
            else named.matchResponses(this@RequestExecutor, responseName, methodName, null, webSocketRequestId)
        val replies = sendWhenConnected(methodName, answering.map { ResultOk(it!!) })
        // Listening starts before the request leaves, so no reply is missed: on this flow's own
        // thread no unconfined loop is running, so the collector's nested starts (down to the
        // Scarlet subscription) all run before launch returns
        launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { replies.collect { send(it) } }
        prepareAndSend(methodName, request, webSocketRequestId)
    }.flowOn(Dispatchers.Default)

    /** The messages named [methodName] (an event or a reply to another request) as ResultOk, without sending anything. */
    fun requestWithResponse(methodName: String, responsePackage: Flow<*>): Flow<CommonResult<*>> =
        responsePackage.matchResponses(this, methodName, null, methodName, null).map { ResultOk(it!!) }


    companion object {
        private val TIMEOUT_MS = 10000.milliseconds

        /** How long a request waits for its reply (the currency data source's load waits as long). */
        val TIMEOUT get() = TIMEOUT_MS

        /** Sends the heartbeat [request] (a TimeSyncRequest) as [name] through [executor], queued like any request. */
        suspend fun sendHeartbeatRequest(executor: RequestExecutor, name: String, request: WebSocketRequestAbstract) {
            executor.prepareAndSend(name, request)
        }
    }
}

/** The trading websocket: connection, requests and their responses, under its injected name. */
typealias WebSocketManager = RequestExecutor
