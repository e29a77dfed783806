/*
 * Sends a ResetDemoRequest as "sendMessage" over the repository's websocket client; the cast
 * throws unless the data source is DataSourceRepositoryImpl.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUpdateDemoBalanceRequest
import com.welmefen.core.backend.modelsRequest.ResetDemoRequest

suspend fun resetDemo(
    repository: UserRepository,
    request: CommonUpdateDemoBalanceRequest
) {
    sendWsRequest(
        (repository.dataSourceRepository as DataSourceRepositoryImpl).wsClient,
        "sendMessage",
        ResetDemoRequest()
    )
}
