/*
 * Converts a common commission-change request into the platform request type, sends it through the
 * assets data source's repository as a "subscribeMessage" call, and wraps the reply in a
 * CommissionChangedResult. The assets data source supplies both the repository and the
 * commission-changed observer flow.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.welmefen.core.backend.modelsRequest.CommissionChangedRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Subscribes to commission change messages and wraps the received response.
 */
internal class CommissionChangedRemoteSource(private val assetsDataSourceBase: AssetsDataSourceBase, private val externalScope: CoroutineScope, safeRequestsApi: RequestApi) : CommissionChangedSourceBase(safeRequestsApi) {

    override suspend fun changeCommission(request: CommonCommissionChangedRequest): RequestResult {

        val customerAuthRequest = CommissionChangedRequest.create(request)
        // The message, its "commission-changed" type label and the observer flow go into one
        // sendRequest call.
        val response =
            assetsDataSourceBase.appDataRepository.sendRequest(
                methodName = "subscribeMessage",
                observeFlow = assetsDataSourceBase.responseObserver.observeCommissionChanged(),
                message = customerAuthRequest,
                requestType = "commission-changed"
            )
        // The response is wrapped without being inspected, so any success or error check is left
        // to the result type.
        val commissionChangedResult = CommissionChangedResult(response)
        return commissionChangedResult
    }
}
