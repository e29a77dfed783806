package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonResult
import kotlinx.coroutines.flow.Flow

/**
 * The websocket calls the user data source and the user repository make through [RequestExecutor]
 * (the trading websocket) given as an argument.
 */

/** Sends [paramsObj] as [method] (e.g. "subscribeMessage") through [executor], queued like any request. */
suspend fun RequestExecutor.Companion.sendRequest(
    executor: RequestExecutor,
    method: String,
    paramsObj: WebSocketRequestAbstract,
) {
    executor.prepareAndSend(method, paramsObj)
}

/**
 * Sends [paramsObj] as [method] through [executor] and returns the messages named
 * [responseBodyKey] from [response] (the replies or events the request leads to) as ResultOk.
 */
suspend fun RequestExecutor.Companion.requestWithResponse(
    executor: RequestExecutor,
    method: String,
    response: Flow<*>,
    paramsObj: WebSocketRequestAbstract,
    responseBodyKey: String,
): Flow<CommonResult<*>> {
    executor.prepareAndSend(method, paramsObj)
    return executor.requestWithResponse(responseBodyKey, response)
}

/**
 * Sends [request] as [methodName] under the request id [requestId] through [executor] and returns
 * its reply named [responseName] (ResultOk), the service's error, NotWebSocketConnection in a
 * failed state or TimeoutException after ten seconds. The reply is read from the socket service's
 * stream of that name (see [repliesNamed]).
 */
suspend fun <R : WebSocketRequestAbstract, T : Any> RequestExecutor.Companion.sendAndAwait(
    executor: RequestExecutor,
    methodName: String,
    requestId: String?,
    request: R,
    responseName: String,
): CommonResult<T> {
    @Suppress("UNCHECKED_CAST")
    val replies = (executor as WsRequestExecutor).service.repliesNamed(responseName) as Flow<T>
    return executor.collectResponseFlow(methodName, replies, request, responseName, requestId)
}

/** The socket service's stream of the replies named [name] ("profile", "balances", "deposit-completed"). */
fun ResponseObserver.repliesNamed(name: String): Flow<*> = when (name) {
    "profile" -> observeUser()
    "balances" -> observeBalances()
    "deposit-completed" -> observeMakeDeposit()
    else -> throw IllegalArgumentException("No reply stream named $name")
}
