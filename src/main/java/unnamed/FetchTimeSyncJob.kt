/*
 * Sends a timeSync request through the store's request context, takes the single mapped emission
 * and unwraps it with getOkOrThrow.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrThrow
import kotlinx.coroutines.flow.singleOrNull

suspend fun fetchTimeSync(
    api: ConversionStore,
): TimeSyncResultOk {
    val requests = api.safeRequests as SafeRequestsImpl
    val currentTime = sendRequest(requests.requestContext, "timeSync", requests.service.value.observeCurrentTime())
    return getOkOrThrow(
        MappedFlow(currentTime, 26)
            .singleOrNull()
    )
}
