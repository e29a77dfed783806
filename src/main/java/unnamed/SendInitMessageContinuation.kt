/*
 * Sends the all-assets request over the WebSocket under the initialization-data key and wraps the
 * response as a flow of app state.
 */
package unnamed

import com.welmefen.core.backend.modelsRequest.AllAssetsRequest
import kotlinx.coroutines.flow.Flow

suspend fun BettingReportRepositoryImpl.sendInitMessage(): Flow<com.welmefen.core.StateApp<EntityDataReport>> {
    val response = WebSocketManager.sendRequest<EntityDataReport>(
        dataSource.id,
        "sendMessage",
        dataSource.messageProvider.getAllAssets(),
        AllAssetsRequest(),
        "initialization-data"
    )
    return wrap { response }
}
