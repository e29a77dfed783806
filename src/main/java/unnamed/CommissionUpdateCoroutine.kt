/*
 * Requests TURBO and BINARY commission changes from the poller and feeds the successful BINARY
 * results to an AssetsPollerCollector.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.filterOkResults
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import kotlinx.coroutines.flow.Flow

suspend fun commissionUpdate(source: AssetsPoller){
    source.requestCommissionChange(CommonCommissionChangedRequest.InstrumentType.TURBO)
    val binaryCommissions: Flow<ApiResult<CommissionInstrumentsDto>> = source.requestCommissionChange(CommonCommissionChangedRequest.InstrumentType.BINARY)
    // Suspends until the BINARY flow completes, and error results never reach the collector.
    binaryCommissions.filterOkResults().collect(AssetsPollerCollector(source, 11))
}
