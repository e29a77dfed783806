/*
 * Converts the shared add-deal request into the backend request type, sends it through the
 * repository's HTTP service and maps the reply to a common default response.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.AddDealRequest
import com.api.core.backend.domain.models.requestModels.CommonAddDealRequest
import com.api.core.backend.domain.models.responseModels.CommonDefaultResponse

internal class AddDealSuspendLambda(
    private val api: BaseRepository,
    private val commonRequest: CommonAddDealRequest,
) {
    suspend fun invokeSuspend(): CommonDefaultResponse {
        val addDealRequest = AddDealRequest.fromCommonRequest(commonRequest)
        return api.backendApi.httpService.addDeal(addDealRequest).toCommonDefaultResponse()
    }
}
