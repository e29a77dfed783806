/*
 * Sends a "heartbeat" request through the session manager, then reports success with a new, empty
 * PingResponseImpl rather than one built from a reply.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.welmefen.core.backend.modelsRequest.TimeSyncRequest
import com.welmefen.core.backend.modelsResponse.PingResponseImpl

class HeartbeatService(
    private val wsClientProvider: ClientBuilder
) : BaseService() {

    /**
     * Must be assigned before sendPing runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var executor: WebSocketSessionManager

    private val webSocketManager by lazy { wsClientProvider.getWebSocketManager() }

    suspend fun sendPing(pingRequest: TimeSyncRequest): ResultOk<PingResponseImpl> {
        RequestExecutor.sendHeartbeatRequest(executor, "heartbeat", pingRequest)
        return ResultOk(PingResponseImpl())
    }
}
