package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonError
import com.welmefen.core.backend.modelsRequest.AuthRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.WebSocketState as WebSocketListener

class WebSocketSessionManager constructor(
    appDataRepository: AppDataRepository,
    lifecycleRegistry: LifecycleRegistry,
    val webSocketBestSelector: WebSocketBestSelector,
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

    var connectionState: ConnectionState? = null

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
        appDataRepository.isSaved.trySend(false)
    }

    /**
     * PROGRESS is always emitted first; when no socket is connected, FAILED_PLATFORM is emitted,
     * the block gets NotWebSocketConnection, and false is returned.
     */
    override suspend fun runInScope(block: (CommonError) -> Unit): Boolean {
        appDataRepository.eventChannel.trySend(WebSocketListener.PROGRESS)

        if (webSocketBestSelector.isConnected()) {
            connectSocket()

            return true
        }

        appDataRepository.eventChannel.trySend(WebSocketListener.FAILED_PLATFORM)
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

    companion object {
        val errorCodes = mapOf(
            "RESTRICTED_COUNTRY" to 666,
            "ERROR_EMAIL_ALREADY_EXISTS" to 498
        )
    }
}
