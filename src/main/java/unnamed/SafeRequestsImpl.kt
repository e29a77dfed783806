package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.welmefen.core.backend.modelsResponse.CurrentTimeResponse
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The app's request helper, the RequestApi the repositories delegate to (ConversionStore's
 * safeRequests): the trading socket's session ([connection], which the time sync reads as
 * requestContext) and its reply service, both taken when first read (the session is built after
 * the repositories it serves).
 */
class SafeRequestsImpl(connectionProvider: Provider<WebSocketSessionManager>) : RequestApi {
    val connection: WebSocketSessionManager by lazy { connectionProvider.get() }
    val requestContext: WebSocketSessionManager get() = connection
    val service: Lazy<ResponseObserver> = lazy { connection.service }
}

/**
 * The messages named [name] the server sends over [executor]'s session ([response]: the service's
 * stream of them), each as ResultOk; the time sync is the server's push (the heartbeat pings are
 * sent apart, HeartbeatService).
 */
fun sendRequest(executor: RequestExecutor, name: String, response: Flow<*>): Flow<CommonResult<*>> =
    executor.requestWithResponse(name, response)

/**
 * A reply stream mapped to what its reader takes, by [kind]:
 * - 26 (fetchTimeSync): the first reply of the time sync, the server's time (epoch milliseconds)
 *   as a [TimeSyncResultOk]; an error reply passes as it is. The flow ends after it.
 * The other readers' kinds (3 to 6, 18, 19, 27, 28: indicator, login form, start, notification,
 * stories and bet-id preferences) are not built here (the main activity's 4 and 6 are typed
 * overloads in MainActivityNetwork.kt). Another kind
 * throws when collected. The source is any stream, since those readers pass streams of their own
 * values (kind 26's is a reply stream).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<CommonResult<TimeSyncResultOk>> {

    override suspend fun collect(collector: FlowCollector<CommonResult<TimeSyncResultOk>>) {
        if (kind != 26) throw IllegalStateException("No mapping for kind $kind")
        collector.emit(
            when (val reply = source.first() as CommonResult<*>) {
                is ResultOk -> ResultOk(TimeSyncResultOk((reply.result as CurrentTimeResponse).toCommon()))
                is ResultError -> reply
            }
        )
    }
}

/** Sends [request] as [name] over [executor]'s session (queued until it is ready), not waiting for a reply (the demo balance reset). */
suspend fun sendWsRequest(executor: RequestExecutor, name: String, request: WebSocketRequestAbstract) =
    executor.prepareAndSend(name, request)
