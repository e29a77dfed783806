package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.responseModels.DefaultResponse
import com.api.core.backend.repositories.trading.models.common.CommonAddRobotBetRequest
import com.api.core.backend.repositories.trading.models.requests.AddRobotBetRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The trading socket as the trading repository uses it: requests sent through [executor], each
 * answered by the first reply of its name (under the request's id) on the reply stream given, and
 * the named events and subscriptions as streams of their messages.
 */
class TradingSocket(
    private val executor: RequestExecutor,
    private val requestIds: WebSocketRequestIdProvider,
) {

    /**
     * Sends [request] as [methodName] under a new request id; its answer is the first reply named
     * [responseName] on [replies] (ResultOk), a service error or a failed connection (ResultError),
     * or a timeout error after ten seconds.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> sendMessage(
        methodName: String,
        replies: Flow<*>,
        request: WebSocketRequestAbstract,
        responseName: String,
    ): CommonResult<T> = sendRequest(methodName, replies, request, null, responseName, requestIds.provideRequestId())

    /** [sendMessage] under the given [requestId] (the name [requestName] set on the request when given). */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> sendRequest(
        methodName: String,
        replies: Flow<*>,
        request: WebSocketRequestAbstract,
        requestName: String?,
        responseName: String,
        requestId: String?,
    ): CommonResult<T> {
        if (requestName != null) request.setName(requestName)
        return executor.collectResponseFlow(methodName, replies as Flow<Any>, request, responseName, requestId)
            as CommonResult<T>
    }

    /** The messages named [name] on [replies] (events nothing asked for), as they come. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observeMessages(name: String, replies: Flow<*>): Flow<T> =
        executor.requestWithResponse(name, replies).filterIsInstance<ResultOk<*>>().map { it.result as T }

    /**
     * Subscribes with [request] (sent as [methodName]) and gives the messages named [responseName]
     * on [replies] from then on.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribeMessages(
        methodName: String,
        replies: Flow<*>,
        request: WebSocketRequestAbstract,
        responseName: String,
    ): Flow<T> = executor.executeRequest(methodName, replies, request, responseName)
        .filterIsInstance<ResultOk<*>>().map { it.result as T }

    /** Ends the subscription [request] made: sends it as [methodName] under a new request id, waiting for no reply. */
    suspend fun unsubscribe(methodName: String, request: WebSocketRequestAbstract) =
        executor.prepareAndSend(methodName, request, requestIds.provideRequestId())
}

/** The socket's reply streams the trading repository's requests listen on, by reply. */
class TradingReplies(service: ResponseObserver) {
    val historyStats = service.observeTradingHistoryStats()
    val historyPositions = service.observeTradingHistory()
    val positionChanged = service.observePositionChangedBet()
    val candleGenerated = service.observeChartEntryPoint()
    val positions = service.observeActiveTrades()
    val candles = service.observeChartEntryPointsHistory()
}

/** The request ids the trading repository's requests go out under: [current] gives a new one. */
class RequestIds(private val provider: WebSocketRequestIdProvider) {
    fun current(): String = provider.provideRequestId()
}

/** Records a bet the robot made on our server (the trading data source's HTTP service). */
suspend fun TradingDataSource.addRobotBet(request: CommonAddRobotBetRequest): DefaultResponse =
    httpService.addRobotBet(AddRobotBetRequest(request.balanceId, request.betId))

/**
 * [executeWrapped] under the name the trading repository calls: [apiCall]'s value as ResultOk, a
 * failure as a typed error.
 */
suspend inline fun <T : Any> RequestApi.safeApiCall(
    crossinline apiCall: suspend () -> T
): CommonResult<T> = executeWrapped { apiCall() }
