package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonError
import com.welmefen.core.backend.modelsResponse.ErrorResponse
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.welmefen.core.backend.modelsRequest.AuthRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WebSocketSessionManager constructor(
    appDataRepository: AppDataRepository,
    lifecycleRegistry: LifecycleRegistry,
    webSocketBestSelector: WebSocketBestSelector,
    scarletClientProvider: ClientBuilder,
    readyToStartUpdatersProvider: ReadyToStartUpdatersProvider,
    webSocketListener: TimedWebSocketSelector,
    webSocketConnectionRepository: WebSocketConnectionRepository
) : RequestExecutor(
    appDataRepository,
    lifecycleRegistry,
    webSocketBestSelector,
    scarletClientProvider,
    readyToStartUpdatersProvider,
    webSocketListener,
    webSocketConnectionRepository
) {

    /**
     * The provider is called once, on first access, and that result is reused afterwards.
     */
    val scarletClientFlow by lazy {
        scarletClientProvider()
    }

    val connectionStatusFlow by lazy {
        webSocketConnectionRepository.observe()
    }

    internal var connectionState: ConnectionState? = null

    override suspend fun initialize() {
        readyToStartUpdatersProvider.startUpdaters()

        val token = appDataRepository.tokenFlow.value

        // This branch runs only when both the token object and its string are non-null and
        // non-empty, which is what the later !! relies on.
        if (!token?.token.isNullOrEmpty()) {
            // The token is refreshed in the background; the connection is not awaited here
            GlobalScope.launch(Dispatchers.IO) {
                updateToken(token!!.token)
            }
        } else {
            // Without a token the session is marked not ready, so non-auth requests queue up in
            // pendingMessages.
            appDataRepository.invoiceState.emit(false)
            maintainConnection()
        }
    }

    /**
     * This only resets the ready and saved flags and does not open a connection itself.
     */
    override suspend fun reconnect() {
        appDataRepository.invoiceState.emit(false)
        appDataRepository.isSaved.tryEmit(false)
    }

    /**
     * PROGRESS is always emitted first; when no server can be chosen, FAILED_PLATFORM is emitted,
     * the block gets NotWebSocketConnection, and false is returned.
     */
    override suspend fun runInScope(block: (CommonError) -> Unit): Boolean {
        appDataRepository.eventChannel.tryEmit(WebSocketState.PROGRESS)

        // A server is chosen here when none is yet (the start's first connection: nothing chose one before).
        if (webSocketBestSelector.isConnected() || webSocketBestSelector.pickBestServer()) {
            connectSocket()
            // The start opens the socket with or without a session (ToggleEnabledCoroutine's start):
            // the launch waits for it, and the session's authorisation follows on it.
            toggleEnabled(this, true)

            return true
        }

        appDataRepository.eventChannel.tryEmit(WebSocketState.FAILED_PLATFORM)
        block(CommonError.NotWebSocketConnection())

        return false
    }

    override suspend fun sendMessageInternal(request: WebSocketRequestAbstract) {
        // Until the session is ready, only auth requests go out; the rest are queued
        if (appDataRepository.invoiceState.first() == true || request is AuthRequest) {
            sendMessage(request)
        } else {
            pendingMessages.add(request)
        }
    }

    override suspend fun withGsonScope(block: (CommonError) -> Unit): Boolean {
        // maintainConnection runs before the connectivity check in runInScope.
        maintainConnection()

        return runInScope(block)
    }

    /** The Scarlet service requests go out through and replies come in from. */
    val service: ResponseObserver
        get() = scarletClientFlow

    private var eventsJob: Job? = null

    /** The authorisation of a token set after the socket opened (one at a time). */
    private var authJob: Job? = null

    /**
     * Chooses a server (the config's `servers_list`) when none is chosen yet and opens the socket
     * to it; a socket already open is authorised once a token is set.
     */
    override suspend fun maintainConnection() {
        if (!webSocketBestSelector.isConnected() && !webSocketBestSelector.pickBestServer()) {
            appDataRepository.connectionState.value = ConnectionStatus.FAILED
            return
        }
        val token = appDataRepository.tokenFlow.value?.token
        if (eventsJob?.isActive != true) {
            connectSocket()
        } else if (!token.isNullOrEmpty() && appDataRepository.invoiceState.value != true) {
            // The socket opened before the session did (the start opens it without one): a token
            // set since (a sign-in) authorises it now, as an opened socket's start does.
            if (authJob?.isActive != true) authJob = GlobalScope.launch(Dispatchers.IO) { updateToken(token) }
        }
    }

    /**
     * Authorises the session with [token]: sends it as the AuthRequest (which goes out even
     * while the session is not ready) and marks the session ready when the server answers
     * "authenticated", so the queued requests follow; any other answer leaves it not ready.
     */
    suspend fun updateToken(token: String) {
        val authorised = withTimeoutOrNull(AUTH_TIMEOUT_MS) {
            coroutineScope {
                val answer = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                    service.observeResult().first {
                        it.name == AUTHENTICATED || it.name == UNAUTHORIZED
                    }
                }
                prepareAndSend("sendMessage", AuthRequest().apply { setMessage(token) }, null, AUTH_NAME)
                answer.await().let { it.name == AUTHENTICATED && it.message == true }
            }
        } ?: false
        appDataRepository.invoiceState.emit(authorised)
        if (authorised) {
            appDataRepository.isWebSocketStarted.value = true
            flushPendingMessages()
        }
    }

    /**
     * Follows the socket's events until stopped: an opened socket resets the failures and
     * authorises the session, a message marks the connection alive, three failures in a row or a
     * closed socket mark the session not ready until the socket opens again.
     */
    override suspend fun start() {
        coroutineScope {
            eventsJob = coroutineContext[Job]
            wsClientProviderApi.eventBusProvider.collect { event ->
                val selector = webSocketListenerCommon
                with(TimedWebSocketSelector.TimedWebSocketSelectorExtension) { when (event) {
                    is WebSocket.Event.OnConnectionOpened<*> -> {
                        selector.retryCount = 0
                        isConnecting = true
                        selector.addListener(WebSocketState.OPEN)
                        initialize()
                        flushPendingMessages()
                    }
                    is WebSocket.Event.OnMessageReceived -> {
                        selector.retryCount = 0
                        selector.lastCheckTime = System.currentTimeMillis()
                        selector.addListener(WebSocketState.CONNECT)
                    }
                    is WebSocket.Event.OnConnectionFailed -> {
                        selector.retryCount += 1
                        isConnecting = false
                        selector.addListener(WebSocketState.FAILED_ONCE)
                        if (selector.retryCount >= MAX_FAILURES) {
                            selector.retryCount = 0
                            reconnect()
                            selector.addListener(WebSocketState.FAILED)
                        }
                    }
                    else -> {
                        selector.retryCount = 0
                        isConnecting = false
                        reconnect()
                        selector.addListener(WebSocketState.CLOSE)
                    }
                } }
            }
        }
    }

    /** Stops following the socket's events. */
    override suspend fun stop() {
        eventsJob?.cancel()
        eventsJob = null
    }

    /** Keeps the connection up and hands [callback] the address of the server it connects to. */
    override suspend fun execute(callback: (Any?) -> Unit) {
        maintainConnection()
        callback(webSocketBestSelector.url)
    }

    /** Does [execute] in the background. */
    override suspend fun schedule(callback: (Any?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) { execute(callback) }
    }

    companion object {
        private const val AUTH_NAME = "ssid"
        private const val AUTHENTICATED = "authenticated"
        private const val UNAUTHORIZED = "unauthorized"
        private const val AUTH_TIMEOUT_MS = 10_000L
        private const val MAX_FAILURES = 3

        val errorCodes = mapOf(
            "RESTRICTED_COUNTRY" to 666,
            "ERROR_EMAIL_ALREADY_EXISTS" to 498
        )
    }
}

/** The executor whose socket service RequestExecutor sends through. */
typealias WsRequestExecutor = WebSocketSessionManager

/**
 * An error reply of the socket as the app's error: the error code the server sends in the
 * description when it is a number (RESTRICTED_COUNTRY 666, ERROR_EMAIL_ALREADY_EXISTS 498, ...),
 * else an OtherError with the server's message.
 */
fun ErrorResponse.toCommonError(): CommonError {
    val code = description?.toIntOrNull()
        ?: WebSocketSessionManager.errorCodes[description]
    return if (code != null) CommonError.fromCode(code, message) else CommonError.OtherError(message)
}
