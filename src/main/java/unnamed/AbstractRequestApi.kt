/*
 * Declares a base request API that forwards every RequestApi member to the wrapped safeRequestsApi
 * by delegation, so subclasses only implement changeCommission.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest

abstract class AbstractRequestApi(private val safeRequestsApi: RequestApi) : RequestApi by safeRequestsApi {

    /**
     * The result is nullable, so callers must handle null separately from a CommonResult.
     */
    abstract suspend fun changeCommission(
        commonCommissionChangedRequest: CommonCommissionChangedRequest,
    ): CommonResult<Boolean>?

}
